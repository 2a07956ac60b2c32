/*
 * Validates a newly scanned material against the items already in the session's last container,
 * and builds or merges receiving line items. checkMix builds a candidate with buildItem, puts it
 * at the head of the last container's list, runs the mixing checks, and takes it out again before
 * returning, so the list ends as it started. buildItem copies material, enum and stock values,
 * then overlays defaults from the view's property adapter through reflection. mergeItem either
 * folds a scanned item into a matching line or reports its quantity as new.
 */
package com.sylavik.k3.wms.ui.warehouseentry.autoreceive.mix;

import android.text.TextUtils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.NoOrderContainerItem;
import com.sylavik.k3.wms.model.NoOrderItem;
import com.sylavik.k3.wms.model.ReceivedData;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.adapter.MatePropertyAdapter;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.BaStorageBatchPropertyDetailDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.MaterialDto;
import com.sylavik.k3.wms.util.AppSession;
import com.sylavik.k3.wms.util.SubmitItemComparator;
import com.zalvorix.framework.util.ToastUtils2;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.List;

public class MixChecker {
    /**
     * Supplies the property adapter to buildItem.
     */
    private MixCheckView view;

    public MixChecker(MixCheckView view) {
        this.view = view;
    }

    /**
     * Returns the item list of the last container in the session; with no containers, get(-1)
     * throws IndexOutOfBoundsException, so at least one container must exist.
     */
    public List<NoOrderItem> getLastContainerItems() {
        List<NoOrderContainerItem> containerList = getContainerList();
        NoOrderContainerItem lastCon = containerList.get(containerList.size() - 1);
        return lastCon.getList();
    }

    /**
     * 合并物料
     *
     * @param lastConItems 因包装容器内物料数组
     * @param addItem      当前扫描的物料
     * @param isOut        是否清空后原来数据
     */
    public ReceivedData mergeItem(List<NoOrderItem> lastConItems, NoOrderItem addItem, boolean isOut) {
        ReceivedData data = new ReceivedData();
        // NoOrderItem.equals decides the match, and only the first matching line is changed, in
        // place.
        for (NoOrderItem conItem : lastConItems) {
            if (conItem.equals(addItem)) {
                // Example: existing 5 and scanned 3 give 8, or just 3 when isOut replaces the old
                // quantity.
                BigDecimal newQty = isOut ? addItem.getQty() : conItem.getQty().add(addItem.getQty());
                conItem.setQty(newQty);
                data.setReceived(true);
                data.setQty(newQty);
                data.setItem(conItem);
                return data;
            }
        }
        // No match: only the scanned quantity is set, and received and item are left untouched
        // here, so the caller can tell a new line from a merged one.
        data.setQty(addItem.getQty());
        return data;
    }

    private List<NoOrderContainerItem> getContainerList() {
        return AppSession.getInstance().getNoOrderSubmit().getContainerList();
    }

    /**
     * 检查物料是否混放规则
     *
     * @return true:有违反规则
     */
    public boolean checkMix(MaterialDto mateDto, EnumDto quality, EnumDto state, EnumDto stock) {
        // An empty last container accepts anything, so no rule is checked and no toast is shown.
        List<NoOrderItem> conItems = getLastContainerItems();

        if (conItems.size() == 0) {
            return false;
        }

        NoOrderItem newItem = buildItem(mateDto, quality, state, stock);
        // The candidate sits in the same list the checks scan, so it acts both as a rule holder
        // and as a line checked against others; every return path calls removeHead to take it out
        // again.
        conItems.add(0, newItem);//将当前物料放到集合第一行

        // Each line that forbids a kind of mixing requires every line, itself and the candidate
        // included, to share that value. Checks run in the order material, batch, quality, state,
        // stock, and the first violation shows one toast and ends the scan. Example: an existing
        // line with mixMate false and material M1, candidate M2: on the existing line's turn
        // checkMateMix meets M2 at index 0 and fails.
        for (NoOrderItem item : conItems) {//以当前物料为基础进行判断
            if (!item.getMixMate()) {//物料混放类型
                if (checkMateMix(conItems, item.getMaterialId())) {
                    removeHead(conItems);
                    return true;
                }
            }
            if (!item.getAllowBatchMix()) {//批次混放类型
                if (checkBatchMix(conItems, item)) {
                    removeHead(conItems);
                    return true;
                }
            }
            if (!item.getMixMateQuality()) {//物料品质混放类型
                if (checkQualityMix(conItems, item.getMaterialQuality())) {
                    removeHead(conItems);
                    return true;
                }
            }
            if (!item.getAllowStateMix()) {//状态混放类型
                if (checkStateMix(conItems, item.getState())) {
                    removeHead(conItems);
                    return true;
                }
            }
            if (!item.getAllowStockMix()) {//库存地点混放类型
                if (checkStockMix(conItems, item.getStockId())) {
                    removeHead(conItems);
                    return true;
                }
            }
        }

        removeHead(conItems);
        return false;
    }

    /**
     * Drops the candidate that checkMix inserted at index 0.
     */
    private void removeHead(List<NoOrderItem> conItems) {
        conItems.remove(0);
    }

    /**
     * Fails on the first line that SubmitItemComparator.isSameNoOrderItem does not treat as
     * matching the rule holder.
     */
    private boolean checkBatchMix(List<NoOrderItem> conItems, NoOrderItem item) {
        for (NoOrderItem conItem : conItems) {
            if (!SubmitItemComparator.isSameNoOrderItem(conItem, item)) {//如果批次信息不同
                ToastUtils2.showError(R.string.mix_batch_hint);
                return true;
            }
        }
        return false;
    }

    /**
     * The four value checks below share one shape: TextUtils.equals treats two nulls as equal, so
     * a line lacking the value passes against a holder that also lacks it; the first mismatch
     * shows its own hint string and returns true.
     */
    private boolean checkStockMix(List<NoOrderItem> conItems, String stockId) {
        for (NoOrderItem conItem : conItems) {
            if (!TextUtils.equals(stockId, conItem.getStockId())) {
                ToastUtils2.showError(R.string.mix_stock_hint);
                return true;
            }
        }
        return false;
    }

    private boolean checkStateMix(List<NoOrderItem> conItems, String state) {
        for (NoOrderItem conItem : conItems) {
            if (!TextUtils.equals(state, conItem.getState())) {
                ToastUtils2.showError(R.string.mix_state_hint);
                return true;
            }
        }
        return false;
    }

    private boolean checkMateMix(List<NoOrderItem> conItems, String mateId) {
        for (NoOrderItem conItem : conItems) {
            if (!TextUtils.equals(mateId, conItem.getMaterialId())) {
                ToastUtils2.showError(R.string.mix_mate_hint);
                return true;
            }
        }
        return false;
    }

    private boolean checkQualityMix(List<NoOrderItem> conItems, String quality) {
        for (NoOrderItem conItem : conItems) {
            if (!TextUtils.equals(quality, conItem.getMaterialQuality())) {
                ToastUtils2.showError(R.string.mix_quality_hint);
                return true;
            }
        }
        return false;
    }

    public NoOrderItem buildItem(MaterialDto mateDto, EnumDto qualityEnum, EnumDto stateEnum, EnumDto stockEnum) {
        NoOrderItem noOrderItem = new NoOrderItem();
        //基础参数
        noOrderItem.setMaterialId(mateDto.getMaterialId());
        noOrderItem.setMaterialName(mateDto.getMaterialName());
        noOrderItem.setExtMaterialId(mateDto.getExtMaterialId());
        // The starting quantity is the material's transRatio, not a scanned count.
        noOrderItem.setQty(mateDto.getTransRatio());

        // A failing quality lookup, such as a null enum, is logged and quality falls back to "0"
        // with no description; a failing state lookup leaves state and its description unset.
        try {
            noOrderItem.setMaterialQuality(qualityEnum.getId());
            noOrderItem.setMaterialQualityDesc(qualityEnum.getName());
        } catch (Exception e) {
            e.printStackTrace();
            noOrderItem.setMaterialQuality("0");
        }
        try {
            noOrderItem.setState(stateEnum.getId());
            noOrderItem.setStateDesc(stateEnum.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Defaults apply after quality and state but before stock and mixing flags, so a property
        // naming an earlier field replaces it, while the later setters override any property aimed
        // at theirs.
        MatePropertyAdapter propertyAdapter = view.getMatePropertyAdapter();
        applyPropertyDefaults(noOrderItem, propertyAdapter);

        //库存地点
        noOrderItem.setStockName(stockEnum.getName());
        noOrderItem.setStockId(stockEnum.getId());

        //混放策略
        noOrderItem.setMixMate(mateDto.getMixMate());
        noOrderItem.setMixMateQuality(mateDto.getMixMateQuality());
        noOrderItem.setAllowBatchMix(mateDto.getAllowBatchMix());
        noOrderItem.setAllowStateMix(mateDto.getAllowStateMix());
        noOrderItem.setAllowStockMix(mateDto.getAllowStockMix());
        return noOrderItem;
    }

    private void applyPropertyDefaults(NoOrderItem noOrderItem, MatePropertyAdapter propertyAdapter) {
        // A null adapter means no defaults. getDeclaredField sees only fields declared on
        // NoOrderItem itself, so inherited or unknown names are logged and skipped; setAccessible
        // lets private fields be written.
        if (propertyAdapter != null) {
            for (BaStorageBatchPropertyDetailDto propDto : propertyAdapter.getData()) {
                try {
                    Field field = noOrderItem.getClass().getDeclaredField(propDto.getFieldName());
                    field.setAccessible(true);
                    field.set(noOrderItem, propDto.getDefaultValue());
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
