// Stand-in for EasyFloat's ShowPattern (not served): when a float shows. The stand-in's app floats stay
// on screen until dismissed, whatever the app's state.
package com.lzf.easyfloat.enums;

public enum ShowPattern {
    ALL_TIME
}
