package com.fenrelor.syb.model;

import java.util.List;

/**
 * 服务端下发的皮肤集合（/app/skinset 的 data）。
 */
public class SkinInfo {
    private List<Skin> skinSet;

    public List<Skin> getSkinSet() {
        return skinSet;
    }

    /**
     * One skin: its name, the skin type the skin engine loads, how it is delivered (0 = shipped
     * with the app) and whether its title bar is light.
     */
    public static class Skin {
        private String skinName;
        private String skinType;
        private int type;
        private boolean lightSkin;

        public String getSkinName() {
            return skinName;
        }

        public String getSkinType() {
            return skinType;
        }

        public int getType() {
            return type;
        }

        public boolean isLightSkin() {
            return lightSkin;
        }
    }
}
