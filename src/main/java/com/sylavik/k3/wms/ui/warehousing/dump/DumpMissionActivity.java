/*
 * Lists the dump task's lines in two groups, flagged "-" and "+", reading the task from the shared
 * DumpSession. On start, each line is expanded into one copy per matching pick place, and the
 * copies are written back to the session, so later screens work on these expanded, keyed lines.
 * Tapping a line stores it as the session's pending item and opens ConfirmDumpActivity. When that
 * screen returns OK, the two groups are rebuilt from the session without expanding again.
 */
package com.sylavik.k3.wms.ui.warehousing.dump;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.GetItoInfoResponse;
import com.sylavik.k3.wms.model.InnertransItem;
import com.sylavik.k3.wms.model.PickPlace;
import com.sylavik.k3.wms.ui.warehousing.dump.adapter.MissionAdapter;
import com.sylavik.k3.wms.ui.warehousing.dump.store.DumpSession;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.bind.OnBindListener;
import com.zalvorix.framework.util.ToastUtils2;
import com.zalvorix.framework.widget.ColorViewDivider;

import java.math.BigDecimal;
import java.util.ArrayList;

public class DumpMissionActivity extends BaseToolbarActivity implements OnBindListener<InnertransItem> {


    @BindView(R.id.recyler_view)
    RecyclerView recylerView;

    /**
     * Lines flagged "+" and "-"; passed to MissionAdapter and cleared and refilled on each
     * rebuild.
     */
    private ArrayList<InnertransItem> addItems = new ArrayList<>();
    private ArrayList<InnertransItem> removeItems = new ArrayList<>();
    /**
     * Source of keyId for expanded lines. It is incremented before each use, so the first line
     * gets 2.
     */
    private Long keySeq = (long) (1);


    @Override
    protected int getLayoutId() {
        return R.layout.activity_dump_mission;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ColorViewDivider divider = new ColorViewDivider();
        divider.setSize(2);
        divider.setColor(0xFFDDDDDD);
        recylerView.setLayoutManager(layoutManager);
        recylerView.addItemDecoration(divider);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadMission();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {

            // Result of the ConfirmDumpActivity launched in onBind. The groups are re-split from
            // the session's already expanded lines instead of calling loadMission, which would
            // clone each line again for every matching place.
            case 123:
                addItems.clear();
                removeItems.clear();
                for (InnertransItem item : DumpSession.getInstance().getItoInfo().getWmInnertransItems()) {
                    // A line whose ioFlag is neither "+" nor "-" appears in neither group.
                    if (TextUtils.equals(item.getIoFlag(), "+")) {
                        addItems.add(item);
                    }
                    if (TextUtils.equals(item.getIoFlag(), "-")) {
                        removeItems.add(item);
                    }
                }
                MissionAdapter adapter = new MissionAdapter(removeItems,
                        addItems, this);
                recylerView.setAdapter(adapter);
                break;

            default:
                break;
        }

    }

    /**
     * 分析任务
     */
    private void loadMission() {
        addItems.clear();
        removeItems.clear();
        try {
            GetItoInfoResponse response = DumpSession.getInstance().getItoInfo();
            ArrayList<PickPlace> places = response.getPickPlaceDtos();
            ArrayList<InnertransItem> items = response.getWmInnertransItems();
            ArrayList<InnertransItem> newItems = new ArrayList<>();
            // Pairs every place with every line of the same item number. Example: one place for
            // item 1 and two item-1 lines, one "-" and one "+", give two copies keyed 2 and 3; a
            // second place for item 1 adds keys 4 and 5. Lines with no matching place are dropped.
            for (int i = 0; i < places.size(); i++) {
                PickPlace place = places.get(i);
                for (int j = 0; j < items.size(); j++) {
                    InnertransItem item = items.get(j);
                    // Null-safe equality: a null item number on the place matches only a null item
                    // number on the line.
                    if (place.getItem() == null ? item.getItem() == null : place.getItem().equals(item.getItem())) {
                        // Each place gets its own copy so that its place, container, quantity and
                        // key can be set per place.
                        InnertransItem newItem = (InnertransItem) item.clone();
                        // 先自增，再将新值作为行号
                        keySeq++;
                        newItem.setToItemId(place.getToItemId());
                        newItem.setPlaceId(place.getPlaceId());
                        newItem.setContainerId(place.getContainerId());
                        // "-" lines take the place's quantity; all other lines start at zero.
                        if (TextUtils.equals(item.getIoFlag(), "-")) {
                            newItem.setQty(place.getQty());
                        } else {
                            newItem.setQty(BigDecimal.ZERO);
                        }
                        newItem.setKeyId(keySeq);
                        newItems.add(newItem);
                    }
                }
            }
            // Replaces the session's lines with the expanded copies, which onBind and the confirm
            // screen then use.
            response.setWmInnertransItems(newItems);
            for (InnertransItem item : newItems) {
                if (TextUtils.equals(item.getIoFlag(), "+")) {
                    addItems.add(item);
                }
                if (TextUtils.equals(item.getIoFlag(), "-")) {
                    removeItems.add(item);
                }
            }
            MissionAdapter adapter = new MissionAdapter(removeItems, addItems, this);
            recylerView.setAdapter(adapter);
        } catch (Exception e) {
            // Any failure, such as missing session data, is only reported as an error toast.
            ToastUtils2.showError(e.getMessage());
        }

    }

    @Override
    public void onBind(int position, InnertransItem data) {
        // The session carries the tapped line to the confirm screen, with its keyId also passed as
        // an extra; request code 123 sends the result to the matching case in onActivityResult.
        DumpSession.getInstance().setPendingItem(data);
        Bundle bundle = new Bundle();
        bundle.putLong("INNERTRANS_ID", data.getKeyId());
        jumpActivityForResult(mContext, ConfirmDumpActivity.class, 123, bundle);
    }


}
