/*
 * Shows a cancellable dialog with a message and a view named aniimgview, whose background is set
 * from aniResId and then started. A tap on the close frame or outside the dialog closes it. The
 * constructor only stores the text and resource ID, because the views are created in onCreate;
 * binding stays null until then, and onClick depends on it.
 */
package net.sourceforge.ralsario.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import net.sourceforge.ralsario.R;
import net.sourceforge.ralsario.databinding.DialogIconMsgBinding;

public class IconMsgDialog extends AlertDialog implements View.OnClickListener
{
   String msg;
   int aniResId;
   private DialogIconMsgBinding binding;
   public IconMsgDialog(Context context, String msg,int aniResId)
   {
      super(context, R.style.Dialog);
      this.msg = msg;
      this.aniResId = aniResId;
   }

   protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      binding = DialogIconMsgBinding.inflate(LayoutInflater.from(getContext()));
      setContentView(binding.getRoot());
      setCancelable(true);
      setCanceledOnTouchOutside(true);

      binding.frameClose.setOnClickListener(this);
      binding.textviewMsg.setText(msg);
      binding.aniimgview.setBackgroundResource(aniResId);
      binding.aniimgview.start();
   }

   public void onClick(View v)
   {
      // Compares by identity, so only the close frame dismisses the dialog.
      if(v == binding.frameClose)
      {
         dismiss();
      }
   }
}
