/*
 * Defines five static nested wrappers that each hold one list of info objects, plus two empty
 * types that carry no data; the types share no state.
 */
package com.fenrelor.syb.model;

import java.util.List;

/**
 * Holds the row types of the game detail list; it has no fields or methods of its own.
 */
public class GameDetailList {

    /**
     * Has no members, so an instance carries only its type.
     */
    public static class DisCountLimitTimeInfo {

    }

    public static class CouponList {
        /**
         * Package-private, so code in the same package reads it directly; it stays null when the
         * no-argument constructor is used.
         */
        List<CouponInfo> mCouponInfoList;

        public CouponList() {

        }

        public CouponList(List<CouponInfo> couponInfoList) {
            // Keeps the caller's list reference itself, so later changes to that list show through
            // here.
            mCouponInfoList = couponInfoList;
        }
    }

    public static class GamePkgList {

        List<GiftPkgInfo> mGamePkgList;

        public GamePkgList() {

        }

        public GamePkgList(List<GiftPkgInfo> gamePkgList) {
            mGamePkgList = gamePkgList;
        }

    }

    /**
     * Also empty; only its type tells it apart.
     */
    public static class GameTradeInfo {

    }

    public static class GameServiceList {
        List<GameServiceInfo> mGameServiceInfoList;

        public GameServiceList() {

        }

        public GameServiceList(List<GameServiceInfo> gameServiceInfoList) {
            mGameServiceInfoList = gameServiceInfoList;
        }
    }

    public static class GameTopUpList {
        List<GameTopUpInfo> mGameTopUpInfoList;

        public GameTopUpList() {

        }

        public GameTopUpList(List<GameTopUpInfo> gameTopUpInfoList) {
            mGameTopUpInfoList = gameTopUpInfoList;
        }

    }

    public static class GameStrategyList {
        List<GameStrategyInfo> mGameStrategyList;

        public GameStrategyList() {

        }

        public GameStrategyList(List<GameStrategyInfo> gameStrategyList) {
            // As with the other wrappers, the list is kept by reference and may be null.
            mGameStrategyList = gameStrategyList;
        }
    }
}
