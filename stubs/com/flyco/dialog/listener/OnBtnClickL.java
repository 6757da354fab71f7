// Stand-in for FlycoDialog's OnBtnClickL (com.flyco.dialog.listener): one button of a NormalDialog was tapped.
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
