/*
 * Maps data-binding layout resource ids to their binding classes. A static table turns each
 * R.layout id into a local number from 1 to 21. getDataBinder uses that number to check the root
 * view's tag and build the matching binding, returning null for layouts it does not know, while
 * getLayoutId goes the other way, from a tag string to the layout id, through layoutNames. The
 * table, layoutNames and the switch must keep the same numbering, because getLayoutId relies on
 * array index plus one equalling the local number. collectDependencies lists two more mappers,
 * from the binding base adapters and the framework library.
 */
package com.sylavik.k3.wms;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.binding.ContainerItemBindingImpl;
import com.sylavik.k3.wms.binding.DbToolbarBindingImpl;
import com.sylavik.k3.wms.binding.ItemChangeDetailBindingImpl;
import com.sylavik.k3.wms.binding.ItemDistributionBindingImpl;
import com.sylavik.k3.wms.binding.ItemDistributionHeaderBindingImpl;
import com.sylavik.k3.wms.binding.ItemDumpMissionBindingImpl;
import com.sylavik.k3.wms.binding.ItemPackageChoosePoBindingImpl;
import com.sylavik.k3.wms.binding.LoginBindingImpl;
import com.sylavik.k3.wms.binding.NoPutawayContainerItemBinding;
import com.sylavik.k3.wms.binding.PallentBoxBindingImpl;
import com.sylavik.k3.wms.binding.PickTaskItemBinding;
import com.sylavik.k3.wms.binding.PropertyDateBindingImpl;
import com.sylavik.k3.wms.binding.PropertyDateStringBindingImpl;
import com.sylavik.k3.wms.binding.PropertyStringBindingImpl;
import com.sylavik.k3.wms.binding.PxDetailBindingImpl;
import com.sylavik.k3.wms.binding.PxDetailHeaderBindingImpl;
import com.sylavik.k3.wms.binding.ShelvesScanMaterialBindingImpl;
import com.sylavik.k3.wms.binding.BatchPropertyDataBindingImpl;
import com.sylavik.k3.wms.binding.BatchPropertyStringBindingImpl;
import com.sylavik.k3.wms.binding.UploadMaterialPnItemBindingImpl;
import com.sylavik.k3.wms.binding.WmBoxItemBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Initial capacity 21 matches the entries put below, so the array need not grow.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(21);

  static {
    // Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, which lets
    // getDataBinder use 0 as not found.
    layoutIds.put(R.layout.activity_login, 1);
    layoutIds.put(R.layout.activity_scanmaterial, 2);
    layoutIds.put(R.layout.batch_property_data, 3);
    layoutIds.put(R.layout.batch_property_string, 4);
    layoutIds.put(R.layout.confirm_receive_good_material_lv_item, 5);
    layoutIds.put(R.layout.db_toolbar, 6);
    layoutIds.put(R.layout.item_change_detail, 7);
    layoutIds.put(R.layout.item_distribution, 8);
    layoutIds.put(R.layout.item_distribution_header, 9);
    layoutIds.put(R.layout.item_dump_mission, 10);
    layoutIds.put(R.layout.item_package_choose_po, 11);
    layoutIds.put(R.layout.item_pallent_received_detail, 12);
    layoutIds.put(R.layout.item_pending_container, 13);
    layoutIds.put(R.layout.item_property_date, 14);
    layoutIds.put(R.layout.item_property_date_string, 15);
    layoutIds.put(R.layout.item_property_string, 16);
    layoutIds.put(R.layout.item_pxdetail, 17);
    layoutIds.put(R.layout.item_pxdetail_header, 18);
    layoutIds.put(R.layout.item_select_mission, 19);
    layoutIds.put(R.layout.item_shelves_scan_material_rv, 20);
    // upload_material_pn_item is last at 21, matching the last element of layoutNames and case 21.
    layoutIds.put(R.layout.upload_material_pn_item, 21);
  }

  /**
   * Layout names by local case number minus one, for reading a root tag back to its layout id.
   */
  private static final String[] layoutNames = {"activity_login", "activity_scanmaterial", "batch_property_data",
      "batch_property_string", "confirm_receive_good_material_lv_item", "db_toolbar", "item_change_detail",
      "item_distribution", "item_distribution_header", "item_dump_mission", "item_package_choose_po",
      "item_pallent_received_detail", "item_pending_container", "item_property_date", "item_property_date_string",
      "item_property_string", "item_pxdetail", "item_pxdetail_header", "item_select_mission",
      "item_shelves_scan_material_rv", "upload_material_pn_item"};

  /**
   * Called with a layout resource id and the inflated root view; returns a new binding for a known
   * layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, R.layout.db_toolbar gives 6, while a layout id from another module gives 0 and
    // falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be checked, so it fails with a
      // RuntimeException rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case accepts only the tag of the layout's _0 variant; any other tag for the same
        // layout throws IllegalArgumentException naming the layout and the tag received.
        case  1: {
          if("layout/activity_login_0".equals(tag)) {
            return new LoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  2: {
          // Binding class names do not always follow the layout name; here activity_scanmaterial
          // is bound by ContainerItemBindingImpl, so trace a layout by its case body, not by the
          // class name.
          if("layout/activity_scanmaterial_0".equals(tag)) {
            return new ContainerItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_scanmaterial is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/batch_property_data_0".equals(tag)) {
            return new BatchPropertyDataBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for batch_property_data is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/batch_property_string_0".equals(tag)) {
            return new BatchPropertyStringBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for batch_property_string is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/confirm_receive_good_material_lv_item_0".equals(tag)) {
            return new WmBoxItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for confirm_receive_good_material_lv_item is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/db_toolbar_0".equals(tag)) {
            return new DbToolbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for db_toolbar is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/item_change_detail_0".equals(tag)) {
            return new ItemChangeDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_change_detail is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/item_distribution_0".equals(tag)) {
            return new ItemDistributionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_distribution is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/item_distribution_header_0".equals(tag)) {
            return new ItemDistributionHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_distribution_header is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/item_dump_mission_0".equals(tag)) {
            return new ItemDumpMissionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_dump_mission is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/item_package_choose_po_0".equals(tag)) {
            return new ItemPackageChoosePoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_package_choose_po is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/item_pallent_received_detail_0".equals(tag)) {
            return new PallentBoxBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_pallent_received_detail is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/item_pending_container_0".equals(tag)) {
            // NoPutawayContainerItemBinding, like PickTaskItemBinding in case 19, is constructed
            // directly without the Impl suffix the other cases use.
            return new NoPutawayContainerItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_pending_container is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/item_property_date_0".equals(tag)) {
            return new PropertyDateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_property_date is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/item_property_date_string_0".equals(tag)) {
            return new PropertyDateStringBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_property_date_string is invalid. Received: " + tag);
        }
        case  16: {
          if("layout/item_property_string_0".equals(tag)) {
            return new PropertyStringBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_property_string is invalid. Received: " + tag);
        }
        case  17: {
          if("layout/item_pxdetail_0".equals(tag)) {
            return new PxDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_pxdetail is invalid. Received: " + tag);
        }
        case  18: {
          if("layout/item_pxdetail_header_0".equals(tag)) {
            return new PxDetailHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_pxdetail_header is invalid. Received: " + tag);
        }
        case  19: {
          if("layout/item_select_mission_0".equals(tag)) {
            return new PickTaskItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_select_mission is invalid. Received: " + tag);
        }
        case  20: {
          if("layout/item_shelves_scan_material_rv_0".equals(tag)) {
            return new ShelvesScanMaterialBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_shelves_scan_material_rv is invalid. Received: " + tag);
        }
        case  21: {
          if("layout/upload_material_pn_item_0".equals(tag)) {
            return new UploadMaterialPnItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for upload_material_pn_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from the table, since every known case returns or throws;
    // null means this mapper has no binding for the id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Guards the views[0] access below; a null or empty array yields null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // This overload never builds a binding: every path ends in null or in the missing-tag
    // exception for a known layout.
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its layout resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Linear scan over the 21 names; the tag format built here must match the strings checked in
    // getDataBinder exactly.
    for (int i = 0; i < layoutNames.length; i++) {
      if (("layout/" + layoutNames[i] + "_0").equals(tag)) {
        // For tag layout/db_toolbar_0, i is 5, indexOfValue(6) finds the db_toolbar entry and
        // keyAt returns R.layout.db_toolbar; this depends on each local number appearing exactly
        // once in layoutIds.
        return layoutIds.keyAt(layoutIds.indexOfValue(i + 1));
      }
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The sources keep no BR table, so no id has a name here.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // New mapper instances are built on each call; the list gives the binding runtime further
    // mappers for layouts that belong to those libraries.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zalvorix.framework.DataBinderMapperImpl());
    return result;
  }
}
