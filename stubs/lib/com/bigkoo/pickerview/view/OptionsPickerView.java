// Stand-in for OptionsPickerView (no registry serves it).
package com.bigkoo.pickerview.view;

import android.content.DialogInterface;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.interfaces.IPickerViewData;
import java.util.*;

public class OptionsPickerView<T> {
	OptionsPickerBuilder b;
	List<T> options = new ArrayList<>();
	public OptionsPickerView(OptionsPickerBuilder builder) { b = builder; }
	public void setPicker(List<T> options) { this.options = options; }
	public void show() {
		List<String> s = new ArrayList<>();
		for (T o : options) s.add(o instanceof IPickerViewData ? ((IPickerViewData) o).getPickerViewText() : "" + o);
		b.dialog.setItems(s.toArray(new String[0]), new DialogInterface.OnClickListener() {
			// Reports one index; the library gives all three wheel indexes and clicked view.
			@Override public void onClick(DialogInterface d, int i) { b.listener.onOptionsSelect(i, 0, 0, null); }
		}).show();
	}
}
