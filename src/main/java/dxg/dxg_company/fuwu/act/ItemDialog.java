/*
 * Title-less dialog listing strings. Tapping a row dismisses the dialog, then passes the
 * caller-supplied requestCode with the row's position and text to the listener, so one listener
 * can tell several dialogs apart.
 */
package dxg.dxg_company.fuwu.act;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

/**
 * 列表选择弹窗：点中一项后把 requestCode、位置和文字交给监听者
 */
public class ItemDialog extends Dialog {
    /**
     * Passed back unchanged in every callback.
     */
    private int requestCode;
    private List<String> items;
    private OnDialogItemClickListener listener;

    public ItemDialog(Context context, int requestCode, List<String> items, OnDialogItemClickListener listener) {
        super(context);
        this.requestCode = requestCode;
        // The same list backs the adapter and the callback, so position and text always come from
        // one source.
        this.items = items;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView; the window rejects feature requests after content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ListView listView = new ListView(getContext());
        listView.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is dismissed before the callback, so the listener can open another
                // dialog. A null listener just closes it.
                dismiss();
                if (listener != null) {
                    listener.onDialogItemClick(requestCode, position, items.get(position));
                }
            }
        });
        setContentView(listView);
    }

    public interface OnDialogItemClickListener {
        void onDialogItemClick(int requestCode, int position, String item);
    }
}
