/*
 * Dismisses the dialog given at construction on any click, whichever view was clicked.
 */
package com.GaldeNia.BetterCsGuns;

import android.app.Dialog;
import android.view.View;

final class DialogCloseListener implements View.OnClickListener {
  private final Dialog dialog;
  
  DialogCloseListener(Dialog dialog) {
    this.dialog = dialog;
  }
  
  @Override
  public final void onClick(View v) {
    dialog.dismiss();
  }
}
