/*
 * Android Parcelable value holding a product name, a title and integer id, icon and phoneType
 * fields, with plain accessors. writeToParcel and the Parcel constructor must handle the same
 * fields in the same order, and CREATOR is what the platform uses to rebuild instances through
 * that constructor.
 */
package com.ixtevan.wearapp.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductTypeModel implements Parcelable {

    private String productName;
    private int    id;
    private int    icon;
    private int    phoneType;
    private String titleName;


    /**
     * Parameters come in the order id, icon, productName, titleName, phoneType, which is not the
     * parcel order. Swapping two int arguments or the two String arguments still compiles and
     * silently stores values in the wrong fields.
     */
    public ProductTypeModel(int id, int icon, String productName, String titleName, int phoneType) {
        this.id = id;
        this.icon = icon;
        this.productName = productName;
        this.titleName = titleName;
        this.phoneType = phoneType;
    }

    /**
     * Reads must follow the writeToParcel order exactly: productName, id, icon, phoneType,
     * titleName. Reordering either side shifts values into the wrong fields.
     */
    protected ProductTypeModel(Parcel in) {
        productName = in.readString();
        id = in.readInt();
        icon = in.readInt();
        phoneType = in.readInt();
        titleName = in.readString();
    }

    public static final Creator<ProductTypeModel> CREATOR = new Creator<ProductTypeModel>() {
        @Override
        public ProductTypeModel createFromParcel(Parcel in) {
            return new ProductTypeModel(in);
        }

        @Override
        public ProductTypeModel[] newArray(int size) {
            // newArray only allocates the array, so every element is null until filled.
            return new ProductTypeModel[size];
        }
    };

    public int getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public int getPhoneType() {
        return phoneType;
    }

    public String getProductName() {
        return productName;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPhoneType(int phoneType) {
        this.phoneType = phoneType;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(productName);
        parcel.writeInt(id);
        parcel.writeInt(icon);
        parcel.writeInt(phoneType);
        parcel.writeString(titleName);
    }
}
