/*
 * Options list fixed to the single PAY bill type. It keeps a selected index and offers
 * case-insensitive lookups by name.
 */
package com.alipay.m.bill.ui.options;

import com.alipay.m.bill.extservice.model.BillType;

public class PayBillOptions extends BillOptions {

    public static final int DEFAULT_INDEX = 0;

    /**
     * This array is not final, and every instance holds it by reference, so changing an element
     * affects all of them.
     */
    public static String[] DEFAULT_NAMES = {BillType.PAY.name()};

    public static String[] DEFAULT_VALUES = {"\u6536\u94b1\u8bb0\u5f55"};

    public static final String DEFAULT_NAME = BillType.PAY.name();

    private int selectedIndex = 0;

    /**
     * Stores the index as given, without the clamping that setSelectedIndex applies.
     */
    public PayBillOptions(int index) {
        this.selectedIndex = index;
        setNames(DEFAULT_NAMES);
        setValues(DEFAULT_VALUES);
        setIndex(selectedIndex);
    }

    public String getValue(int i) {
        // Returns null when values is missing or i is past the end.
        return values != null && i < values.length ? values[i] : null;
    }

    public String findName(String name) {
        // Falls back to the first name, and when several names match, the last match wins. With
        // names {"PAY"}, both "pay" and "x" return "PAY".
        String defaultMatched = names[DEFAULT_INDEX];
        if (name != null) {
            for (String n : names) {
                if (n.equalsIgnoreCase(name)) {
                    defaultMatched = n;
                }
            }
        }
        return defaultMatched;
    }

    public int indexOf(String name) {
        // Returns 0 when nothing matches, which looks the same as a match at position 0.
        int idx = 0;
        for (int i = 0; i < names.length; i++) {
            if (names[i].equalsIgnoreCase(name)) {
                idx = i;
            }
        }
        return idx;
    }

    /**
     * 当前选择的项
     */
    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * 设置当前选择的项
     */
    public void setSelectedIndex(int index) {
        // Clamps the index into the range of names. With one name, both 3 and -1 become 0.
        this.selectedIndex = index >= 0 ? Math.min(index, names.length - 1) : 0;
    }
}
