/*
 * Lists the order states with their numeric codes and maps a raw code to a display label and a
 * status image. Both lookups switch on a plain int rather than on the enum, so they accept codes
 * that arrive from elsewhere, such as server data.
 */
package com.renrirex.bearcat.ui.order.done;

import com.renrirex.bearcat.R;

public enum OrderState {
    ALL(0),
    NOTPAYED(1),
    NOTDELAY(2),
    NOTRECEIPT(3),
    /**
     * FINISHED is 200, out of sequence with the others, and the switch cases below match that
     * value.
     */
    FINISHED(200),
    CANCELED(4);

    private int state;
    public static final String KEY_PARAM = "state";

    OrderState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public static String getStateName(int state) {
        String name;
        switch (state) {
            case 0:
                name = "全部";
                break;
            case 1:
                name = "待付款";
                break;
            case 2:
                name = "海淘中";
                break;
            case 3:
                name = "待收货";
                break;
            case 200:
                name = "已完成";
                break;
            case 4:
                name = "已取消";
                break;
            // Any unmatched code gets the generic unknown-state label instead of failing.
            default:
                name = "未知状态";
        }
        return name;
    }

    public static int getImageResource(int state) {
        int imageRes;
        switch (state) {
            case 1:
                imageRes = R.drawable.order_not_pay;
                break;
            case 2:
                imageRes = R.drawable.order_not_deli;
                break;
            case 3:
                imageRes = R.drawable.order_not_get;
                break;
            case 4:
                imageRes = R.drawable.order_canceled;
                break;
            // Codes 0 and 200, and any unmatched value, all fall through to the done image.
            default:
                imageRes = R.drawable.order_done;
        }
        return imageRes;
    }
}
