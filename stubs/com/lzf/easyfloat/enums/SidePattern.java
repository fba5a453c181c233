// Stand-in for EasyFloat's SidePattern (not served): where a float goes after it is dragged.
package com.lzf.easyfloat.enums;

public enum SidePattern {
    /** Stays where it was dropped. */
    DEFAULT,
    /** Moves back to the right edge of the screen. */
    RIGHT
}
