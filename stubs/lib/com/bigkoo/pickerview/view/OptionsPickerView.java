// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview.view): a plain
// stand-in written for this project, not the real library. A bottom dialog with three linked
// NumberPicker columns (the second lists options2Items[o1], the third options3Items[o1][o2]);
// 确定 reports the chosen indices to the listener. Items show getPickerViewText() when they
// implement IPickerViewData, else toString().
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Keeps the three option lists and fills NumberPicker columns from them on each show(), or right
 * away in setPicker once the dialog exists. The dialog is built on the first show() and then
 * reused. Turning column one refills columns two and three from index 0, and turning column two
 * refills column three. A column whose list is null, empty or out of range is hidden and held at
 * 0.
 */
public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private List<? extends T> options1Items;
    private List<? extends List<? extends T>> options2Items;
    private List<? extends List<? extends List<? extends T>>> options3Items;
    private Dialog dialog;
    private NumberPicker column1;
    private NumberPicker column2;
    private NumberPicker column3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setPicker(List<? extends T> options1Items, List<? extends List<? extends T>> options2Items,
                          List<? extends List<? extends List<? extends T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        if (dialog != null) fillColumns();
    }

    public void show() {
        if (dialog == null) dialog = createDialog();
        fillColumns();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    /** Reports {@code o1, o2, o3} to the listener as the chosen indices and closes the picker. */
    private void select(int o1, int o2, int o3) {
        View v = dialog != null ? dialog.findViewById(android.R.id.button1) : null;
        listener.onOptionsSelect(o1, o2, o3, v);
        dismiss();
    }

    private Dialog createDialog() {
        Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(context);
        cancel.setId(android.R.id.button2);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        Button ok = new Button(context);
        ok.setId(android.R.id.button1);
        ok.setText("确定");
        // Hidden columns still report 0, so a picker given only a first list calls the listener
        // with (o1, 0, 0).
        ok.setOnClickListener(v -> select(column1.getValue(), column2.getValue(), column3.getValue()));
        View space = new View(context);
        bar.addView(cancel);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(ok);
        root.addView(bar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout columns = new LinearLayout(context);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        column1 = newColumn(columns);
        column2 = newColumn(columns);
        column3 = newColumn(columns);
        column1.setOnValueChangedListener((picker, oldVal, newVal) -> {
            setColumn(column2, options2Items == null ? null : at(options2Items, newVal));
            setColumn(column3, thirdColumn(newVal, 0));
        });
        column2.setOnValueChangedListener((picker, oldVal, newVal) ->
                setColumn(column3, thirdColumn(column1.getValue(), newVal)));
        root.addView(columns, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        d.setContentView(root);
        Window window = d.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return d;
    }

    private NumberPicker newColumn(LinearLayout parent) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    private void fillColumns() {
        if (column1 == null) return;
        setColumn(column1, options1Items);
        setColumn(column2, options2Items == null ? null : at(options2Items, 0));
        setColumn(column3, thirdColumn(0, 0));
    }

    private List<? extends T> thirdColumn(int o1, int o2) {
        if (options3Items == null) return null;
        List<? extends List<? extends T>> groups = at(options3Items, o1);
        return groups == null ? null : at(groups, o2);
    }

    private static <E> E at(List<E> list, int index) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /** Shows {@code items} in {@code column} from index 0; a column without items is hidden. */
    private void setColumn(NumberPicker column, List<? extends T> items) {
        column.setDisplayedValues(null);
        column.setMinValue(0);
        if (items == null || items.isEmpty()) {
            column.setMaxValue(0);
            column.setValue(0);
            column.setVisibility(View.GONE);
            return;
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            T item = items.get(i);
            texts[i] = item instanceof IPickerViewData
                    ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        column.setMaxValue(texts.length - 1);
        column.setDisplayedValues(texts);
        column.setValue(0);
        column.setVisibility(View.VISIBLE);
    }
}
