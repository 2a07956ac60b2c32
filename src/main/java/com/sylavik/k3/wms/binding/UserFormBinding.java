/*
 * Declares a binding that exposes a button, three check boxes, three input fields, an image and a
 * title text as public final views, and takes a UserModel and a View.OnClickListener through
 * setUser and setClickListener. A subclass passes the located views to the constructor in a fixed
 * order and applies the two variables. No inflate method is declared here.
 */
package com.sylavik.k3.wms.binding;

import android.view.View;

public abstract class UserFormBinding extends android.databinding.ViewDataBinding {
  public final android.widget.Button button;

  /**
   * Set through setClickListener in the subclass.
   */
  protected View.OnClickListener clickListener;

  public final android.support.v7.widget.AppCompatCheckBox selectAllCheckBox;

  public final android.widget.CheckBox rememberCheckBox;

  public final android.support.v7.widget.AppCompatCheckBox autoFillCheckBox;

  /**
   * Set through setUser in the subclass.
   */
  protected com.sylavik.k3.wms.model.UserModel user;

  public final com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText nameInput;

  public final com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText codeInput;

  public final com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText quantityInput;

  public final android.widget.ImageView statusImage;

  public final android.widget.TextView titleText;

  /**
   * The view arguments must come in the order listed here, since each one is assigned to the field
   * of the same name.
   */
  protected UserFormBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
      , android.widget.Button button
      , android.support.v7.widget.AppCompatCheckBox selectAllCheckBox
      , android.widget.CheckBox rememberCheckBox
      , android.support.v7.widget.AppCompatCheckBox autoFillCheckBox
      , com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText nameInput
      , com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText codeInput
      , com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText quantityInput
      , android.widget.ImageView statusImage
      , android.widget.TextView titleText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.selectAllCheckBox = selectAllCheckBox;
    this.rememberCheckBox = rememberCheckBox;
    this.autoFillCheckBox = autoFillCheckBox;
    this.nameInput = nameInput;
    this.codeInput = codeInput;
    this.quantityInput = quantityInput;
    this.statusImage = statusImage;
    this.titleText = titleText;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setUser(com.sylavik.k3.wms.model.UserModel user);

}
