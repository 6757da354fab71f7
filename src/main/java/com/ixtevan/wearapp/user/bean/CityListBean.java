/*
 * Maps a three-level region tree: each Data has CityAreasList children, and each of those has
 * AreasList leaves that hold only an adname.
 */
package com.ixtevan.wearapp.user.bean;

import java.util.ArrayList;

public class CityListBean {

    public String result;
    public String massage;
    public ArrayList<Data> data;

    public class Data {

        public String adname;
        public int id;
        public ArrayList<CityAreasList> areasList;

        public class CityAreasList {

            public String adname;
            /**
             * Shares the name areasList with the outer field but holds AreasList, not
             * CityAreasList.
             */
            public ArrayList<AreasList> areasList;

            public class AreasList {

                public String adname;
            }
        }
    }
}
