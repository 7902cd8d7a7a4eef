package com.zalnerio.goodsowner.core.common.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.zalnerio.goodsowner.core.common.widget.edittext.listener.EditTextListener;

/**
 * 银行卡号工具
 */
public class BankCardUtils {

    /**
     * Groups the number in fours as it is typed (ReplaceStringUtils.spaceDivide) and tells the
     * listener the text after every change.
     */
    public static void addSpaceForBandCard(EditText editText, final EditTextListener listener) {
        ReplaceStringUtils.spaceDivide(editText);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    listener.edittextChange(s.toString());
                }
            }
        });
    }

    /**
     * Spaces are ignored; the rest must be 16 to 19 digits that pass the Luhn check.
     */
    public static boolean checkBankCard(String cardNumber) {
        String number = replaceSpaceForBankCard(cardNumber);
        if (number.length() < 16 || number.length() > 19 || !CharUpperLowerChange.isNumeric(number)) {
            return false;
        }
        int sum = 0;
        boolean doubled = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int digit = number.charAt(i) - '0';
            if (doubled) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }

    /**
     * 去掉卡号中的空格
     */
    public static String replaceSpaceForBankCard(String cardNumber) {
        return CommonUtils.isEmpty(cardNumber) ? "" : ReplaceStringUtils.replaceSpaceStr(cardNumber);
    }

    /**
     * Display form: the last four digits behind three masked groups, e.g. "6222 0212 3456 7890"
     * gives "**** **** **** 7890". Null gives "".
     */
    public static String formatBankCard(String cardNumber) {
        String number = replaceSpaceForBankCard(cardNumber);
        if (number.length() <= 4) {
            return number;
        }
        return "**** **** **** " + number.substring(number.length() - 4);
    }
}
