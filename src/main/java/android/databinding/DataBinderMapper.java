/*
 * Maps Android data binding lookups onto this app's layouts and binding variables. getLayoutId
 * turns a view tag such as "layout/order_holder_0" into an R.layout id. getDataBinder switches on
 * that id and hands the root view to the matching binding class's static bind method.
 * convertBrIdToString turns a numeric variable id back into its name through a fixed array in
 * InnerBrLookup. The only shared data is that static array. The methods do not depend on each
 * other's call order, but the id that getLayoutId returns is exactly what getDataBinder expects,
 * so the two tables must list the same layouts.
 */
package android.databinding;

import android.view.View;

import com.renrirex.bearcat.databinding.ActivityOrderInfoLayoutBinding;
import com.renrirex.bearcat.databinding.ActivitySettingBinding;
import com.renrirex.bearcat.databinding.AreaViewHolderBinding;
import com.renrirex.bearcat.databinding.CartCommodityScrollViewBinding;
import com.renrirex.bearcat.databinding.CartCommodityViewBinding;
import com.renrirex.bearcat.databinding.CartViewHolderBinding;
import com.renrirex.bearcat.databinding.CommodityHeaderBinding;
import com.renrirex.bearcat.databinding.CommoditySupplierBinding;
import com.renrirex.bearcat.databinding.ContentCardBinding;
import com.renrirex.bearcat.databinding.DealGroupViewHolderBinding;
import com.renrirex.bearcat.databinding.DealNameViewHolderBinding;
import com.renrirex.bearcat.databinding.DealSchoolSelectLayoutBinding;
import com.renrirex.bearcat.databinding.DeliveryInfoLayoutBinding;
import com.renrirex.bearcat.databinding.DeliveryInfoViewBinding;
import com.renrirex.bearcat.databinding.FeedInfoErrorLayoutBinding;
import com.renrirex.bearcat.databinding.FragmentLoadingLayoutBinding;
import com.renrirex.bearcat.databinding.HeadlineCardBinding;
import com.renrirex.bearcat.databinding.HomeProfileContentLayoutBinding;
import com.renrirex.bearcat.databinding.HomeProfileHeaderLayoutBinding;
import com.renrirex.bearcat.databinding.OptionsBottomSheetBinding;
import com.renrirex.bearcat.databinding.OrderAddressViewBinding;
import com.renrirex.bearcat.databinding.OrderAddressViewHolderBinding;
import com.renrirex.bearcat.databinding.OrderBottomLayoutBinding;
import com.renrirex.bearcat.databinding.OrderBottomViewBinding;
import com.renrirex.bearcat.databinding.OrderCommodityViewBinding;
import com.renrirex.bearcat.databinding.OrderHolderBinding;
import com.renrirex.bearcat.databinding.OrderProcessLayoutBinding;
import com.renrirex.bearcat.databinding.OrderProcessViewHolderBinding;
import com.renrirex.bearcat.databinding.SelectViewHolderLayoutBinding;

class DataBinderMapper {
    final static int TARGET_MIN_SDK = 16;

    /**
     * The class keeps no instance fields, so every instance gives the same answers and can be
     * created freely.
     */
    public DataBinderMapper() {
    }

    /**
     * Chooses the binding class by exact match on the layout resource id and passes both the view
     * and the bindingComponent through unchanged to that class's bind method. For example,
     * R.layout.order_holder yields OrderHolderBinding.bind(view, bindingComponent). The result's
     * type is the shared ViewDataBinding supertype, so callers cast to the concrete binding when
     * they need its fields. Any id not listed, including the 0 that getLayoutId returns for an
     * unknown tag, falls out of the switch and yields null, so callers must handle null.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Java requires each case label to be a compile-time constant, so these R.layout fields
        // must be constants for this switch to compile. Adding a layout means adding a case here
        // and a matching tag case in getLayoutId.
        switch(layoutId) {
        case com.renrirex.bearcat.R.layout.activity_order_info_layout:
                    return ActivityOrderInfoLayoutBinding.bind(view, bindingComponent);
                case com.renrirex.bearcat.R.layout.activity_setting:
                    return ActivitySettingBinding.bind(view, bindingComponent);
                case com.renrirex.bearcat.R.layout.area_view_holder:
                    return AreaViewHolderBinding.bind(view, bindingComponent);
                case com.renrirex.bearcat.R.layout.cart_commodity_scroll_view:
                    return CartCommodityScrollViewBinding.bind(view, bindingComponent);
                case com.renrirex.bearcat.R.layout.cart_commodity_view:
                    return CartCommodityViewBinding.bind(view, bindingComponent);
                case com.renrirex.bearcat.R.layout.cart_view_holder:
                    return CartViewHolderBinding.bind(view, bindingComponent);
                case com.renrirex.bearcat.R.layout.commodity_header:
                    return CommodityHeaderBinding.bind(view, bindingComponent);
                case com.renrirex.bearcat.R.layout.commodity_supplier:
                    return CommoditySupplierBinding.bind(view, bindingComponent);
                case com.renrirex.bearcat.R.layout.content_card:
                    return ContentCardBinding.bind(view, bindingComponent);
                case com.renrirex.bearcat.R.layout.deal_group_view_holder:
                    return DealGroupViewHolderBinding.bind(view, bindingComponent);
                case com.renrirex.bearcat.R.layout.deal_name_view_holder:
                    return DealNameViewHolderBinding.bind(view, bindingComponent);
                case com.renrirex.bearcat.R.layout.deal_school_select_layout:
                    return DealSchoolSelectLayoutBinding.bind(view, bindingComponent);
                case com.renrirex.bearcat.R.layout.delivery_info_layout:
                    return DeliveryInfoLayoutBinding.bind(view, bindingComponent);
                case com.renrirex.bearcat.R.layout.delivery_info_view:
                    return DeliveryInfoViewBinding.bind(view, bindingComponent);
                case com.renrirex.bearcat.R.layout.feed_info_error_layout:
                    return FeedInfoErrorLayoutBinding.bind(view, bindingComponent);
                case com.renrirex.bearcat.R.layout.fragment_loading_layout:
                    return FragmentLoadingLayoutBinding.bind(view, bindingComponent);
                case com.renrirex.bearcat.R.layout.headline_card:
                    return HeadlineCardBinding.bind(view, bindingComponent);
                case com.renrirex.bearcat.R.layout.home_profile_content_layout:
                    return HomeProfileContentLayoutBinding.bind(view, bindingComponent);
                case com.renrirex.bearcat.R.layout.home_profile_header_layout:
                    return HomeProfileHeaderLayoutBinding.bind(view, bindingComponent);
                case com.renrirex.bearcat.R.layout.options_bottom_sheet:
                    return OptionsBottomSheetBinding.bind(view, bindingComponent);
                case com.renrirex.bearcat.R.layout.order_address_view:
                    return OrderAddressViewBinding.bind(view, bindingComponent);
                case com.renrirex.bearcat.R.layout.order_address_view_holder:
                    return OrderAddressViewHolderBinding.bind(view, bindingComponent);
                case com.renrirex.bearcat.R.layout.order_bottom_layout:
                    return OrderBottomLayoutBinding.bind(view, bindingComponent);
                case com.renrirex.bearcat.R.layout.order_bottom_view:
                    return OrderBottomViewBinding.bind(view, bindingComponent);
                case com.renrirex.bearcat.R.layout.order_commodity_view:
                    return OrderCommodityViewBinding.bind(view, bindingComponent);
                case com.renrirex.bearcat.R.layout.order_holder:
                    return OrderHolderBinding.bind(view, bindingComponent);
                case com.renrirex.bearcat.R.layout.order_process_layout:
                    return OrderProcessLayoutBinding.bind(view, bindingComponent);
                case com.renrirex.bearcat.R.layout.order_process_view_holder:
                    return OrderProcessViewHolderBinding.bind(view, bindingComponent);
                case com.renrirex.bearcat.R.layout.select_view_holder_layout:
                    return SelectViewHolderLayoutBinding.bind(view, bindingComponent);
        }
        // Reached for any layout id without a case above. No exception is thrown, so a missing
        // mapping shows up only as a null binding.
        return null;
    }

    /**
     * This overload for a root made of several views returns null for every input. None of the
     * layouts in this mapper are bound from a view array.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        return null;
    }

    /**
     * Expects tags of the form "layout/<layout name>_0" and returns the matching R.layout id. Both
     * a null tag and an unrecognised tag give 0, and 0 serves as the "no layout" answer that
     * getDataBinder then maps to null. For example, "layout/order_holder_0" selects the case whose
     * equals check names that string and returns R.layout.order_holder. "layout/order_holder_1"
     * goes to a different hash, or fails the equals check, and ends at return 0.
     */
    int getLayoutId(String tag) {
        // Guards the hashCode call below, which would throw on a null tag.
        if (tag == null) {
            return 0;
        }
        // String.hashCode is defined by the Java language specification, so the case labels stay
        // valid on every JVM. Switching on the hash jumps straight to a single candidate instead
        // of comparing the tag against every string in turn.
        final int code = tag.hashCode();
        switch(code) {
            case -1908553598: {
                // The equals check is required because different strings can share a hash code.
                // Without it, a colliding tag would be reported as this layout. On a mismatch, the
                // break below leads to return 0.
                if(tag.equals("layout/cart_commodity_view_0")) {
                    return com.renrirex.bearcat.R.layout.cart_commodity_view;
                }
                // Each case breaks instead of falling through, so a failed equals check never
                // tests the next case's string.
                break;
            }
            case -1732447952: {
                if(tag.equals("layout/activity_order_info_layout_0")) {
                    return com.renrirex.bearcat.R.layout.activity_order_info_layout;
                }
                break;
            }
            case -1712701930: {
                if(tag.equals("layout/order_address_view_holder_0")) {
                    return com.renrirex.bearcat.R.layout.order_address_view_holder;
                }
                break;
            }
            case -1585542207: {
                if(tag.equals("layout/delivery_info_view_0")) {
                    return com.renrirex.bearcat.R.layout.delivery_info_view;
                }
                break;
            }
            case -1480048570: {
                if(tag.equals("layout/delivery_info_layout_0")) {
                    return com.renrirex.bearcat.R.layout.delivery_info_layout;
                }
                break;
            }
            case -1417251820: {
                if(tag.equals("layout/order_bottom_view_0")) {
                    return com.renrirex.bearcat.R.layout.order_bottom_view;
                }
                break;
            }
            case -1398886442: {
                if(tag.equals("layout/activity_setting_0")) {
                    return com.renrirex.bearcat.R.layout.activity_setting;
                }
                break;
            }
            case -1389580877: {
                if(tag.equals("layout/order_holder_0")) {
                    return com.renrirex.bearcat.R.layout.order_holder;
                }
                break;
            }
            case -1373460086: {
                if(tag.equals("layout/area_view_holder_0")) {
                    return com.renrirex.bearcat.R.layout.area_view_holder;
                }
                break;
            }
            case -678282084: {
                if(tag.equals("layout/home_profile_header_layout_0")) {
                    return com.renrirex.bearcat.R.layout.home_profile_header_layout;
                }
                break;
            }
            case -543162047: {
                if(tag.equals("layout/deal_school_select_layout_0")) {
                    return com.renrirex.bearcat.R.layout.deal_school_select_layout;
                }
                break;
            }
            case -531036281: {
                if(tag.equals("layout/feed_info_error_layout_0")) {
                    return com.renrirex.bearcat.R.layout.feed_info_error_layout;
                }
                break;
            }
            case -231585644: {
                if(tag.equals("layout/commodity_supplier_0")) {
                    return com.renrirex.bearcat.R.layout.commodity_supplier;
                }
                break;
            }
            case -72362275: {
                if(tag.equals("layout/cart_view_holder_0")) {
                    return com.renrirex.bearcat.R.layout.cart_view_holder;
                }
                break;
            }
            case -23191897: {
                if(tag.equals("layout/headline_card_0")) {
                    return com.renrirex.bearcat.R.layout.headline_card;
                }
                break;
            }
            case 223052777: {
                if(tag.equals("layout/deal_group_view_holder_0")) {
                    return com.renrirex.bearcat.R.layout.deal_group_view_holder;
                }
                break;
            }
            case 326868353: {
                if(tag.equals("layout/order_process_layout_0")) {
                    return com.renrirex.bearcat.R.layout.order_process_layout;
                }
                break;
            }
            case 445058764: {
                if(tag.equals("layout/content_card_0")) {
                    return com.renrirex.bearcat.R.layout.content_card;
                }
                break;
            }
            case 545115857: {
                if(tag.equals("layout/deal_name_view_holder_0")) {
                    return com.renrirex.bearcat.R.layout.deal_name_view_holder;
                }
                break;
            }
            case 676656062: {
                if(tag.equals("layout/order_commodity_view_0")) {
                    return com.renrirex.bearcat.R.layout.order_commodity_view;
                }
                break;
            }
            case 1071153000: {
                if(tag.equals("layout/fragment_loading_layout_0")) {
                    return com.renrirex.bearcat.R.layout.fragment_loading_layout;
                }
                break;
            }
            case 1333223385: {
                if(tag.equals("layout/order_bottom_layout_0")) {
                    return com.renrirex.bearcat.R.layout.order_bottom_layout;
                }
                break;
            }
            case 1395387868: {
                if(tag.equals("layout/cart_commodity_scroll_view_0")) {
                    return com.renrirex.bearcat.R.layout.cart_commodity_scroll_view;
                }
                break;
            }
            case 1400917329: {
                if(tag.equals("layout/order_process_view_holder_0")) {
                    return com.renrirex.bearcat.R.layout.order_process_view_holder;
                }
                break;
            }
            case 1418132978: {
                if(tag.equals("layout/select_view_holder_layout_0")) {
                    return com.renrirex.bearcat.R.layout.select_view_holder_layout;
                }
                break;
            }
            case 1454356594: {
                if(tag.equals("layout/home_profile_content_layout_0")) {
                    return com.renrirex.bearcat.R.layout.home_profile_content_layout;
                }
                break;
            }
            case 1593614037: {
                if(tag.equals("layout/commodity_header_0")) {
                    return com.renrirex.bearcat.R.layout.commodity_header;
                }
                break;
            }
            case 1625894551: {
                if(tag.equals("layout/order_address_view_0")) {
                    return com.renrirex.bearcat.R.layout.order_address_view;
                }
                break;
            }
            case 1840038786: {
                if(tag.equals("layout/options_bottom_sheet_0")) {
                    return com.renrirex.bearcat.R.layout.options_bottom_sheet;
                }
                break;
            }
        }
        // Not-found result, shared by every case whose equals check failed and by hashes with no
        // case.
        return 0;
    }

    /**
     * Returns the variable name stored at position localId in InnerBrLookup.sKeys. The numeric id
     * is simply the array index, so 0 gives "_all", 14 gives "order" and 20 gives "viewModel".
     * Negative ids and ids of 21 or more fall outside the array and return null.
     */
    String convertBrIdToString(int localId) {
        // Checking both bounds means the array access never throws ArrayIndexOutOfBoundsException.
        // Out-of-range ids become null instead.
        if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
            return InnerBrLookup.sKeys[localId];
        }
        return null;
    }

    /**
     * Nested holder class, so the key array is built only when this class is first initialised,
     * which happens on the first call that reads sKeys.
     */
    private static class InnerBrLookup {
        /**
         * Position encodes the variable id. "_all" sits at index 0 and the remaining names follow
         * in alphabetical order. Inserting, removing or reordering an entry shifts the name
         * returned for every later id, so the order must stay in step with the numeric ids the
         * bindings use.
         */
        static String[] sKeys = {
            "_all"
            ,"area"
            ,"buyerInfo"
            ,"cartGroup"
            ,"commodity"
            ,"content"
            ,"deliverStatus"
            ,"delivery"
            ,"errorMsg"
            ,"imageLayoutParams"
            ,"imageUrl"
            ,"isEditable"
            ,"loadingMsg"
            ,"name"
            ,"order"
            ,"orderCount"
            ,"orderProcess"
            ,"sku"
            ,"type"
            ,"user"
            ,"viewModel"
        };
    }
}
