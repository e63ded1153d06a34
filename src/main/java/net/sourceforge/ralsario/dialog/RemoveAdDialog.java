/*
 * Dialog with four share cards. Tapping a card stores its index, 0 to 3, in selectIndex and
 * dismisses, and the caller reads getSelectIndex afterwards. The close frame, back button and
 * outside taps leave the index at -1. A "don't show again" checkbox is loaded from and saved to
 * the check_no_show preference.
 */
package net.sourceforge.ralsario.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import net.sourceforge.ralsario.R;
import net.sourceforge.ralsario.databinding.DialogRemoveAdBinding;
import net.sourceforge.ralsario.util.PreferenceUtil;

public class RemoveAdDialog extends AlertDialog implements View.OnClickListener {

    /**
     * Created in onCreate; clicks arrive only after that, so onClick can rely on it.
     */
    private DialogRemoveAdBinding binding;
    // -1: closed without choice, 0..3: chosen share target
    int selectIndex = -1;

    public RemoveAdDialog(Context context) {
        super(context, R.style.Dialog);
    }

    public int getSelectIndex() {
        return selectIndex;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DialogRemoveAdBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        binding.frameClose.setOnClickListener(this);
        binding.checkNoShow.setOnClickListener(this);

        binding.cardviewFacebook.setOnClickListener(this);
        binding.cardviewKakao.setOnClickListener(this);
        binding.cardviewTwitter.setOnClickListener(this);
        binding.cardviewLine.setOnClickListener(this);

        // Defaults to unchecked when the preference has never been saved.
        boolean flag = PreferenceUtil.instance(getContext()).get("check_no_show", false);
        binding.checkNoShow.setChecked(flag);

        // The animation restarts each time onCreate runs.
        binding.aniimgviewRemoveAd.start();
    }

    @Override
    public void onClick(View view) {

        // Saves the toggled state right away but keeps the dialog open.
        if(view == binding.checkNoShow) {
            PreferenceUtil.instance(getContext()).set("check_no_show", binding.checkNoShow.isChecked());
        }
        else if(view == binding.frameClose) {
            dismiss();
        }
        else if(view == binding.cardviewFacebook) {
            selectIndex = 0;
            dismiss();
        }
        else if(view == binding.cardviewKakao){
            selectIndex = 1;
            dismiss();
        }
        else if(view == binding.cardviewTwitter){
            selectIndex = 2;
            dismiss();
        }
        else if(view == binding.cardviewLine) {
            selectIndex = 3;
            dismiss();
        }

    }
}
