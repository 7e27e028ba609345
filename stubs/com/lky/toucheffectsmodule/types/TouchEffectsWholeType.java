/**
 * Stand-in for a press-effect library's TouchEffectsWholeType (not served here; written from the
 * app's calls): the effect a view type gets when it is pressed.
 */
package com.lky.toucheffectsmodule.types;

public enum TouchEffectsWholeType {
    SCALE,
    NONE
}
