/*
 * Stand-in for the Dianjoy video library's screen orientation (an ad service, not rebuilt here).
 */
package com.dianjoy.video;

public enum ScreenOrientationTpye {
    AUTO
}
