/*
 * Groups a headline commodity, an array of daily commodities and a ResultList of goods; it is not
 * Parcelable, so only its getters expose them.
 */
package com.renrirex.model.response;

import com.renrirex.model.model.Commodity;
import com.renrirex.model.model.ResultList;

public class HomeResponce {

    private Commodity headline;
    private Commodity[] daily;
    private ResultList<Commodity> goods;

    public Commodity getHeadline() {
        return headline;
    }

    public Commodity[] getDaily() {
        return daily;
    }

    public ResultList<Commodity> getGoods() {
        return goods;
    }
}
