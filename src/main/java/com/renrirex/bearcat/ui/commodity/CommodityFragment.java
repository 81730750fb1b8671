/*
 * Shows one commodity as a vertical list with a bottom bar. The Commodity passed to newInstance is
 * read back from the arguments once the activity exists and wrapped in a CommodityViewModel. That
 * one view model is shared by the list adapter, the header and footer holders it creates, and the
 * bottom bar. The list holds one header row, one row per content entry and one footer row;
 * onResume reports a page view and onDestroy cancels the view model's pending request.
 */
package com.renrirex.bearcat.ui.commodity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import com.renrirex.bearcat.R;
import com.renrirex.bearcat.ui.base.BaseFragment;
import com.renrirex.bearcat.ui.base.BaseViewHolder;
import com.renrirex.bearcat.ui.base.adapter.BaseRecyclerViewAdapter;
import com.renrirex.bearcat.util.statistic.StatWrapper;
import com.renrirex.model.model.Commodity;
import com.renrirex.model.model.Content;

public class CommodityFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.bottom_bar)
    CommodityBottomBar bottomBar;

    private CommodityViewModel viewModel;

    /**
     * Stores the commodity under the "commodity" key, the same key onActivityCreated reads back;
     * Commodity must be Parcelable for putParcelable.
     */
    public static CommodityFragment newInstance(Commodity commodity) {
        CommodityFragment fragment = new CommodityFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("commodity", commodity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Commodity commodity = getArguments().getParcelable("commodity");
        // The view model is built before the adapter and the bottom bar, since both take it when
        // they are set up.
        viewModel = new CommodityViewModel(getContext(), commodity);
        ListAdapter adapter = new ListAdapter(viewModel);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        bottomBar.setViewModel(viewModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_commodity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before onActivityCreated ran, when no view model
        // exists yet.
        if (viewModel != null) {
            viewModel.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A page-view event is sent on every resume, tagged with the commodity's title and id.
        if (viewModel.getCommodity() != null) {
            StatWrapper.onUmengEvent(getContext(), "Pageview",
                    StatWrapper.getCommodityValue(viewModel.getCommodity().getTitle(), viewModel.getCommodity().getId()));
        }
    }

    /**
     * 商品RecyclerView适配器
     */
    private static class ListAdapter extends BaseRecyclerViewAdapter {
        /**
         * Fixed at one header row (the commodity header) and one footer row (the supplier block);
         * content row positions are offset by headerCount.
         */
        private int headerCount = 1;
        private int footerCount = 1;

        /**
         * View type codes returned by getItemViewType and switched on when creating and binding
         * holders.
         */
        class ItemViewType {
            static final int HEADER = 0;
            static final int ITEM = 1;
            static final int FOOTER = 2;
        }

        private CommodityViewModel viewModel;
        /**
         * The array reference is read once at construction, so a later setCommodity call on the
         * view model does not replace it here.
         */
        private Content[] contentList;

        public ListAdapter(CommodityViewModel viewModel) {
            this.viewModel = viewModel;
            contentList = viewModel.getCommodity().getContentList();
        }

        @Override
        public int getItemViewType(int position) {
            // Example with 3 content entries: position 0 is HEADER, 1 to 3 are ITEM (array indexes
            // 0 to 2), 4 is FOOTER; with a null list, position 1 is already FOOTER.
            if (position < headerCount) {
                return ItemViewType.HEADER;
            } else if (contentList != null && position - headerCount < contentList.length) {
                return ItemViewType.ITEM;
            } else {
                return ItemViewType.FOOTER;
            }
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            BaseViewHolder holder;
            // Any type other than HEADER or FOOTER falls to default and gets a content card.
            switch (viewType) {
                case ItemViewType.HEADER:
                    holder = new CommodityHeaderHolder(parent, viewModel);
                    break;
                case ItemViewType.FOOTER:
                    holder = new CommoditySupplierHolder(parent, viewModel);
                    break;
                default:
                    holder = new ContentViewHolder(parent);
                    break;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            // Header and footer holders bind the view model in their constructors, so only content
            // rows need per-position binding.
            switch (getItemViewType(position)) {
                case ItemViewType.HEADER:
                case ItemViewType.FOOTER:
                    break;
                default:
                    ContentViewHolder viewHolder = (ContentViewHolder) holder;
                    // Removes the header offset, so position 1 reads contentList[0].
                    viewHolder.bindContent(contentList[position - headerCount]);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            // A null content list counts as zero, leaving two rows: the header and the footer.
            int contentCount = contentList == null ? 0 : contentList.length;
            return headerCount + contentCount + footerCount;
        }
    }
}
