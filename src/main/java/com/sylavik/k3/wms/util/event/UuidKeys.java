/*
 * Event message type for the app's event bus whose static fields serve as event keys. Each key is
 * a random UUID string, and a message pairs one key with an optional data object that is passed
 * through to EventMessage.
 */
package com.sylavik.k3.wms.util.event;

import java.util.UUID;

import com.zalvorix.framework.eventbus.EventMessage;

public class UuidKeys extends EventMessage {

    /**
     * Each key is generated anew when the class is loaded, so values differ between process runs.
     * They can be compared only within one run and are not fit for storing or sending elsewhere.
     * Random UUIDs keep different keys apart in practice.
     */
    public static final String UUID_KEY_A = UUID.randomUUID().toString();

    public static final String UUID_KEY_B = UUID.randomUUID().toString();

    public static final String UUID_KEY_C = UUID.randomUUID().toString();

    public static final String UUID_KEY_D = UUID.randomUUID().toString();
    public static final String UUID_KEY_E = UUID.randomUUID().toString();
  public static final String UUID_KEY_F = UUID.randomUUID().toString();

    public static final String UUID_KEY_G = UUID.randomUUID().toString();

  public static final String UUID_KEY_H = UUID.randomUUID().toString();
  public static final String UUID_KEY_I = UUID.randomUUID().toString();
  public static final String UUID_KEY_J = UUID.randomUUID().toString();
  public static final String UUID_KEY_K = UUID.randomUUID().toString();

  public static final String GO_BACK = UUID.randomUUID().toString();
  public static final String KEY_GO_BACK = UUID.randomUUID().toString();

  public static final String KEY_FOCUS_INPUT = UUID.randomUUID().toString();

  // 揽件（集货）页面之间的事件
  public static final String SHOW_COLLECT_PAGE = UUID.randomUUID().toString();
  public static final String COLLECT_ORDER = UUID.randomUUID().toString();
  public static final String WAIT_COLLECT_ORDER = UUID.randomUUID().toString();
  public static final String ALREADY_COLLECT_ORDER = UUID.randomUUID().toString();
  public static final String OPEN_SCAN_ORDER = UUID.randomUUID().toString();
  public static final String OPEN_WEIGHED = UUID.randomUUID().toString();
  public static final String RESET_SCAN = UUID.randomUUID().toString();
  public static final String PRODUCT_TYPE_CONFIRMED = UUID.randomUUID().toString();
  public static final String WEIGHED_QUERY_RESULT = UUID.randomUUID().toString();

  /**
   * Both constructors hand the key, and the data when given, straight to EventMessage; the
   * single-argument form is for events that carry no payload.
   */
  public UuidKeys(String key, Object data) {
    super(key, data);
  }

  public UuidKeys(String key) {
    super(key);
  }
}
