// Stand-in for the Tencent video SDK: the preview's beauty settings. Nothing is rendered; the
// levels are kept.
package com.tencent.liteav.beauty;

public class TXBeautyManager {
    private int beautyStyle;
    private float beautyLevel;
    private float whitenessLevel;
    private float ruddyLevel;
    private float eyeLightenLevel;
    private float toothWhitenLevel;

    public void setBeautyStyle(int style) {
        beautyStyle = style;
    }

    public void setBeautyLevel(float level) {
        beautyLevel = level;
    }

    public void setWhitenessLevel(float level) {
        whitenessLevel = level;
    }

    public float getWhitenessLevel() {
        return whitenessLevel;
    }

    public void setRuddyLevel(float level) {
        ruddyLevel = level;
    }

    public void setEyeLightenLevel(float level) {
        eyeLightenLevel = level;
    }

    public void setToothWhitenLevel(float level) {
        toothWhitenLevel = level;
    }
}
