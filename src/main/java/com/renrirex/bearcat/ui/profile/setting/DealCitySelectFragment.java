/*
 * Fragment on the base fragment class whose only member returns 0 as its layout id.
 */
package com.renrirex.bearcat.ui.profile.setting;

import com.renrirex.bearcat.ui.base.BaseFragment;

public class DealCitySelectFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return 0;
    }
}
