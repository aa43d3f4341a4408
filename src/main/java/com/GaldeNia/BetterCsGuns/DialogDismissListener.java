/*
 * On any click, dismisses the dialog passed to the constructor; the clicked view is ignored.
 */
package com.GaldeNia.BetterCsGuns;

import android.app.Dialog;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener {
  private final Dialog dialog;
  
  DialogDismissListener(Dialog dialog) {
    this.dialog = dialog;
  }
  
  @Override
  public final void onClick(View v) {
    dialog.dismiss();
  }
}
