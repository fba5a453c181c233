// Stand-in for EasyFloat's OnInvokeView (not served): given the float's view once its layout is inflated.
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnInvokeView {

    void invoke(View view);
}
