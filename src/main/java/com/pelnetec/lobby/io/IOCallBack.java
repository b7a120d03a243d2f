/*
 * Callback contract with one method for a failed I/O outcome and one for success.
 */
package com.pelnetec.lobby.io;

public interface IOCallBack {
  void onFailure2();

  void onSuccess();
}
