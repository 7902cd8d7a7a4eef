/*
 * Masks and formats strings for display and input: it hides parts of phone numbers, emails and
 * index ranges with asterisks, strips whitespace or non-digits, inserts grouping spaces into phone
 * and bank card numbers while typing, limits decimal places in an EditText and formats doubles.
 * The input helpers work as a chain: setCursorBankCard calls addSpaceBankCard, writes the result
 * back to the EditText, then places the cursor through the private setSelection, which clamps it.
 * The spacing methods rebuild text from digits with replaceSpaceStr2. spaceDivide instead installs
 * a TextWatcher whose three callbacks share state and depend on Android calling them in the order
 * before, on, after.
 */
package com.zalnerio.goodsowner.core.common.utils;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 信息脱敏
 */
public class ReplaceStringUtils {

    private static String TAG = ReplaceStringUtils.class.getSimpleName();

    /**
     * 电话号码过滤
     *
     * @param phoneNumber
     * @return
     */
    public static String replacePhoneNumber(String phoneNumber) {
        // replaceAll masks every run of 3+4+4 digits, keeping the outer groups, so "13812345678"
        // becomes "138****5678". Text without eleven consecutive digits comes back unchanged, and
        // null or empty input gives "".
        return TextUtils.isEmpty(phoneNumber) ? "" : phoneNumber.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }


    /**
     * 截取字符替换成*
     * <p>
     *
     * @param str 应用示例：
     *            ReplaceStringUtils.replaceString(subjectString,
     *            subjectString.lastIndexOf('_') + 1,
     *            subjectString.lastIndexOf('_') + 2))
     */
    public static String replaceString(String str, int start, int end) {
        LoggerUtils.e(TAG, "截取前的字符串:" + str + "。长度 ： " + str.length());
        // Whitespace is stripped before the bounds checks, so start and end index into the
        // compacted string, not the string the caller measured.
        str = ReplaceStringUtils.replaceSpaceStr(str);
        LoggerUtils.e(TAG, "截取前去空格处理的字符串:" + str + "。长度 ： " + str.length());
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // A start past the end masks nothing. A start equal to the length continues and masks only
        // when end is also clamped to the length.
        if (start > str.length()) return str;

        if (start < 0) {
            start = 0;
        }
        if (end > str.length()) {
            end = str.length();
        }

        if (end < 0) {
            end = 0;
        }
        if (str.length() < 1) {
            return str;
        }
        String tt = str.substring(0, start);
        String tt2;
        StringBuffer sb = new StringBuffer();

        // The loop bound reduces to end - start, so exactly the characters in [start, end) become
        // stars: "abcdef" with start 1 and end 3 gives "a" + "**" + "def" = "a**def".
        for (int i = 0; i < str.length() - start - (str.length() - end); i++) {
            sb.append("*");
        }

        tt2 = tt + sb + str.subSequence(end, str.length());
        LoggerUtils.e(TAG, "截取后替换**的字符串:" + tt2 + "。长度 ： " + tt2.length());

        return tt2;

    }


    /**
     * 从start开始到末尾的字符替换成*
     * <p>
     *
     * @param str 应用示例：
     *            ReplaceStringUtils.replaceString2(subjectString,
     *            subjectString.lastIndexOf('_') + 1)
     */
    public static String replaceString2(String str, int start) {
        LoggerUtils.e(TAG, "截取前的字符串:" + str + "。长度 ： " + str.length());
        str = ReplaceStringUtils.replaceSpaceStr(str);
        LoggerUtils.e(TAG, "截取前去空格处理的字符串:" + str + "。长度 ： " + str.length());
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // A start past the end returns the string unchanged rather than throwing from substring.
        if (start > str.length()) return str;

        if (start < 0) {
            start = 0;
        }
        if (str.length() < 1) {
            return str;
        }
        String tt = str.substring(0, start);
        String tt2;
        StringBuffer sb = new StringBuffer();

        // Every character from start to the end is replaced, so "abc_def" with start 4 gives
        // "abc_***".
        for (int i = 0; i < str.length() - start; i++) {
            sb.append("*");
        }

        tt2 = tt + sb;
        LoggerUtils.e(TAG, "截取后替换**的字符串: " + tt2 + "。长度 ： " + tt2.length());

        return tt2;

    }

    /**
     * 替换名称
     */
    public static String replaceshifu(String str) {
        // Keeps only the first character and appends 师傅, so any non-empty name of any length
        // becomes one character plus that suffix.
        return TextUtils.isEmpty(str) ? "" : new StringBuilder(10).append(str.substring(0, 1)).append("师傅").toString();
    }

    /**
     * 隐藏邮箱
     */
    public static String replaceMail(String mail) {
        return TextUtils.isEmpty(mail) ? "" : mail.replaceAll("(\\w?)(\\w+)(\\w)(@\\w+\\.[a-z]+(\\.[a-z]+)?)", "$1****$3$4");
    }

    /**
     * 去掉字符串的空格
     */
    public static String replaceSpaceStr(String phone) {
        // Every run of whitespace is removed, not collapsed, so "138 1234 5678" becomes
        // "13812345678".
        return phone.replaceAll("\\s{1,}", "");//去掉所有字符串的空格
    }

    /**
     * 只保留字符串中的数字
     */
    public static String replaceSpaceStr2(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        } else {
            StringBuffer sb = new StringBuffer();
            // Tests one character at a time as a one-character string, keeping only those
            // CharUpperLowerChange.isNumeric accepts. The spacing methods rely on this to rebuild
            // groups from bare digits.
            for (int i = 0, l = phone.length(); i < l; i++) {
                String work = phone.substring(i, i + 1);
                if (CharUpperLowerChange.isNumeric(work)) {
                    sb.append(work);
                }
            }
            return sb.toString();
        }
    }


    /**
     * @param inputStr 输入字符串
     *                 检测字符串是否为空字符串
     */
    public static boolean isNull(final String inputStr) {
        // Returns true when the text has content and is none of the textual null markers (plain,
        // in ASCII or full-width parentheses, or in angle brackets), compared ignoring case. So
        // despite the name, true means a usable value.
        return !TextUtils.isEmpty(inputStr) && !inputStr.equalsIgnoreCase("(null)")
                && !inputStr.equalsIgnoreCase("（null）") && !inputStr.equalsIgnoreCase("(NULL)")
                && !inputStr.equalsIgnoreCase("（NULL）") && !inputStr.equalsIgnoreCase("null")
                && !inputStr.equalsIgnoreCase("NULL") && !inputStr.equalsIgnoreCase("<null>");
    }


    /**
     * 防止添加空格后出现越界
     */
    private static void setSelection(int start, EditText editText) {
        // Android's setSelection throws IndexOutOfBoundsException for offsets past the text, and
        // the callers pass offsets that add space widths to the old position, so the offset is
        // clamped to the length.
        if (start > editText.length()) {
            editText.setSelection(editText.length());
        } else {
            editText.setSelection(start);
        }
    }


    /**
     * 处理手机号的空格
     * 都是末尾加入空格，所以当空格选择到第4位或者第9位，如果后面还有东西，程序会把空格放在后面
     */
    public static String addSpace(String beforeStr, String inputStr) {
        String str;
        String strtemp;
        // The per-keystroke path runs only when the new length is 4 or 9 and the text grew by at
        // most one character. Pastes, and edits ending at any other length, fall through to the
        // full rebuild below.
        if ((inputStr.toString().length() == 4 || inputStr.toString().length() == 9)
                && !(inputStr.length() - beforeStr.length() > 1)) {//判断一次添加一个字符的情况
            if (beforeStr.length() < inputStr.length()) {//当前操作是输入操作
                int lenth = inputStr.toString().length();//得到当前总长度，如果是4或者9需要加“ ”，不是就不加
                if ((lenth == 4 || lenth == 9)//如果本次输入长度为4位或者9位，前一次的字符串最后位不为" "，需要在字符创最后加一位空格
                        && !inputStr.toString().substring(lenth - 1, inputStr.length()).equals(" ")) {
                    // A space goes in before the last typed character, so typing the fourth digit
                    // turns "1381" into "138 1", and the ninth digit turns "138 12345" into "138
                    // 1234 5".
                    strtemp = inputStr.toString().substring(0, lenth - 1) + " " + inputStr.toString().substring(
                            lenth - 1, lenth);//增加字符串长度
                    inputStr = strtemp;
                    return inputStr;
                }
            }
            // On deletion down to length 4 the text is reduced to digits ("123 " becomes "123").
            // At length 9 trim drops the trailing space ("123 4567 " becomes "123 4567").
            if (beforeStr.length() > inputStr.length()) {//当前操作是删除操作
                int lenth = inputStr.toString().length();//当检测到删除操作
                if (lenth == 4 || lenth == 9) {//当发现边界，作去空格处理
                    if (lenth == 4 && inputStr.contains(" ")) {
                        inputStr = replaceSpaceStr2(inputStr);//去掉空格
                    } else {
                        strtemp = inputStr.toString().trim();//去掉空格
                        inputStr = strtemp;
                    }
                }
            }
        } else {//一次性加入很多数据的情况
            LoggerUtils.e(TAG, " inputStr.length: " + inputStr.length());

            // The full rebuild keeps only digits and adds a space after the 3rd and 7th digit
            // unless that digit is last: "13812345678" gives "138 1234 5678", and "1381234" gives
            // "138 1234".
            str = replaceSpaceStr2(inputStr);
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < str.length(); i++) {

                if (str.length() ==3 || (str.length() ==7&&i == 6)) {
                    sb.append(str.substring(i, i + 1));//当长度为3或7时，末尾不加空格
                } else if (i == 2 || i == 6) {
                    sb.append(str.substring(i, i + 1) + " ");//末尾加空格
                } else {
                    sb.append(str.substring(i, i + 1));
                }

            }

            strtemp = sb.toString();

            inputStr = strtemp;
        }
        return inputStr;
    }


    /**
     * 处理银行卡号的空格后设置输入框内容和光标位置
     */
    public static void setCursorBankCard(CharSequence s, int start, int before, int count, EditText editText, String tempStr) {
        // Differing lengths mean the text changed, so it is regrouped and written back. Equal
        // lengths leave the text alone and only advance the cursor by one.
        if (tempStr.length() != s.length()) {//输入的字符加了空格，字符串的长度肯定会大于输入前字符串的长度，需要重新设置文本内容
            String phone = addSpaceBankCard(tempStr, s.toString());
            editText.setText(phone);//加了空格的字符给输入框
            if (start > 0 && (phone.length() > 0)) {//当输入空格时，会出现弹出和选择的变化
                // Equal start and before leave the cursor at start. When before is 0 and
                // characters were added at a group boundary (4, 9, 14, ...), the cursor skips the
                // new space: start 4 goes to 6, other positions to start + 1.
                if (start == before) {// 粘贴进来的，末尾加空格
                    setSelection(start, editText);//输入在末尾
                } else if (start >= before) {//(一次输入一个或者多个字符的情况,before的值为0,这里的等于是说粘贴的位置在尾部)

                    if (before == 0 && before < count) {//一次粘贴好几个字符的时候，光标往后移动的长度和复制进来的字符串长度一样
                        if (start == 4 || start == 9 || start == 14 || start == 19 ||start == 24 ||start == 29) {//光标位于空格位置时，需要跳过空格
                            setSelection(start + 2, editText);//输入在末尾
                        } else {
                            setSelection(start + 1, editText);
                        }
                    } else {
                        // In the remaining case, a start of 4 or 9 moves the cursor back one place
                        // to sit before the space. Any other start keeps it at start.
                        if (start == 9 || start == 4) {//如果是空格后面输入字符，需要将光标往前一位
                            setSelection(start - 1, editText);
                        } else {
                            setSelection(start, editText);
                        }
                    }
                }
            } else if (start == 0) {//光标在最开始，一次只输入一个字符
                if (before == 0) {
                    setSelection(start + 1, editText);//输入在末尾
                } else {
                    setSelection(start, editText);
                }
            }

        } else {
            //光标选择只能在下一个输入位置
            if (s.length() > 0) {
                setSelection(start + 1, editText);//输入在末尾
            } else {
                setSelection(start, editText);
            }
        }
    }

    /**
     * 处理银行卡号的空格
     * 每4位数字后加入空格
     */
    public static String addSpaceBankCard(String beforeStr, String inputStr) {

        LoggerUtils.e(TAG, " inputStr: " + inputStr);
        LoggerUtils.e(TAG, " inputStr.length: " + inputStr.length() + ";  ,,beforeStr.length: " + beforeStr.length() + ";");
        String str;
        String strtemp;
        // The per-keystroke path runs only when the new length lands right after a full group (5,
        // 10, ..., 30) and grew by at most one. Any other change takes the full rebuild.
        if ((inputStr.length() == 5
                || inputStr.length() == 10
                || inputStr.length() == 15
                || inputStr.length() == 20
                || inputStr.length() == 25
                || inputStr.length() == 30)
                && !(inputStr.length() - beforeStr.length() > 1)) {//判断一次添加一个字符的情况
            if (beforeStr.length() < inputStr.length()) {//当前操作是输入操作
                LoggerUtils.e(TAG, " ----------------------------------  输入");
                int lenth = inputStr.toString().length();//得到当前总长度，如果是5的倍数需要加“ ”，不是就不加
                if ((lenth == 5 || lenth == 10|| lenth == 15|| lenth == 20|| lenth == 25|| lenth == 30)//如果本次输入长度为5的倍数，字符串最后位不为" "，需要在最后一位前加一位空格
                        && !inputStr.toString().substring(lenth - 1, inputStr.length()).equals(" ")) {
                    // Inserts the group separator before the character just typed, so "12345"
                    // becomes "1234 5".
                    strtemp = inputStr.toString().substring(0, lenth - 1) + " " + inputStr.toString().substring(
                            lenth - 1, lenth);//增加字符串长度
                    inputStr = strtemp;
                    return inputStr;
                }
            }
            if (beforeStr.length() > inputStr.length()) {//当前操作是删除操作
                LoggerUtils.e(TAG, " ----------------------------------  删除");
                // On deletion only surrounding spaces are trimmed, so "1234 " becomes "1234".
                strtemp = inputStr.toString().trim();//去掉空格
                inputStr = strtemp;

            }
        } else {//一次性加入很多数据的情况
            LoggerUtils.e(TAG, " ----------------------------------  判断");
            LoggerUtils.e(TAG, " inputStr.length: " + inputStr.length() + ";");

            // Rebuilds from digits with a space after every 4th digit except the last one:
            // "1234567812345678" gives "1234 5678 1234 5678". Spaces are placed only after indices
            // up to 23, so digits past the 24th are not grouped further.
            str = replaceSpaceStr2(inputStr);
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < str.length(); i++) {

                if ((str.length() == 4 && i == 3)
                        || (str.length() == 8 && i == 7)
                        || (str.length() == 12 && i == 11)
                        || (str.length() == 16 && i == 15)
                        || (str.length() == 20 && i == 19)
                        || (str.length() == 24 && i == 23)
                ) {
                    sb.append(str.substring(i, i + 1));//末位是4的倍数时，末尾不加空格
                } else if (i == 3 || i == 7 || i == 11|| i == 15|| i == 19|| i == 23) {
                    sb.append(str.substring(i, i + 1) + " ");//末尾加空格
                } else {
                    sb.append(str.substring(i, i + 1));
                }

            }

            strtemp = sb.toString();

            inputStr = strtemp;
        }
        return inputStr;
    }


    /**
     * 只能输入小数点后几位
     */
    public static void saveOnDecimal(CharSequence s, EditText editText, int DECIMAL_DIGITS) {

        if (s.toString().contains(".")) {

            LoggerUtils.e(TAG, "s.toString().indexOf('.'):" + s.toString().indexOf("."));

            // Counts the characters after the first '.'. With DECIMAL_DIGITS 2, "3.14159" has 5
            // and is cut to "3.14", with the cursor at the end.
            if (s.length() - 1 - s.toString().indexOf(".") > DECIMAL_DIGITS) {//如果“.”后面的小数位数大于DECIMAL_DIGITS，则截掉多余的位数

                s = s.toString().subSequence(0, s.toString().indexOf(".") + DECIMAL_DIGITS + 1);

                editText.setText(s);

                editText.setSelection(s.length());

            }

        }

        // The steps run in order on the possibly updated s: text that is only "." becomes "0."
        // with the cursor after the dot.
        if (s.toString().trim().substring(0).equals(".")) {

            s = ("0" + s);

            editText.setText(s);

            editText.setSelection(2);

        }

        // A leading 0 followed by anything other than '.' cuts the text back to "0", so "05"
        // becomes "0" while "0.5" is kept.
        if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {

            if (!s.toString().substring(1, 2).equals(".")) {

                editText.setText(s.subSequence(0, 1));

                editText.setSelection(1);

            }

        }
    }


    /**
     * 分割字符串
     */
    public static void spaceDivide(final EditText mEditText) {
        // beforeTextChanged records the old length and space count and clears the buffer.
        // onTextChanged copies the new text into the buffer and flags a change when the length
        // moved and exceeds 3. afterTextChanged regroups the buffer and writes it back. The
        // setText there fires the callbacks again, and onTextChanged then sees isChanged already
        // true and clears it, so the nested afterTextChanged does nothing and no loop occurs.
        mEditText.addTextChangedListener(new TextWatcher() {
            int beforeTextLength = 0, onTextLength = 0;
            private char[] tempChar;
            private StringBuffer buffer = new StringBuffer();
            boolean isChanged = false;
            int location = 0;                   //记住光标的位置
            int konggeNumberB = 0;        //修改前空格的数量

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onTextLength = s.length();
                buffer.append(s.toString());
                if (onTextLength != beforeTextLength && onTextLength > 3 && !isChanged) {
                    isChanged = true;
                } else {
                    isChanged = false;
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeTextLength = s.length();
                if (buffer.length() > 0) {
                    buffer.delete(0, buffer.length());
                }
                konggeNumberB = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == ' ') konggeNumberB++;
                }
            }

            public void afterTextChanged(Editable s) {
                if (isChanged) {
                    location = mEditText.getSelectionEnd();
                    int index = 0;
                    // Removes spaces in place without advancing the index after a deletion, so
                    // consecutive spaces are all removed.
                    while (index < buffer.length()) {
                        if (buffer.charAt(index) == ' ') {
                            buffer.deleteCharAt(index);
                        } else {
                            index++;
                        }
                    }

                    index = 0;
                    int konggeNumberC = 0;              //插入的空格数
                    // Inserting at 4, 9, 14, ... while walking the growing buffer yields groups of
                    // four: "123456789" becomes "1234 5678 9". A space is never appended at the
                    // very end because the loop stops before index equals length.
                    while (index < buffer.length()) {
                        if (index == 4 || index == 9 || index == 14 || index == 19 || index == 24 || index == 29) {
                            buffer.insert(index, ' ');
                            konggeNumberC++;
                        }
                        index++;
                    }

                    // The cursor moves right by the number of spaces added. Typing a fifth digit
                    // into "1234" inserts one space where there were none, moving the cursor from
                    // 5 to 6.
                    if (konggeNumberC > konggeNumberB) {
                        location += (konggeNumberC - konggeNumberB);
                    }

                    tempChar = new char[buffer.length()];
                    buffer.getChars(0, buffer.length(), tempChar, 0);
                    String str = buffer.toString();
                    if (location > str.length()) {
                        location = str.length();
                    } else if (location < 0) {
                        location = 0;
                    }

                    mEditText.setText(str);
                    Editable etable = mEditText.getText();
                    Selection.setSelection(etable, location);
                    isChanged = false;
                }
            }

        });
    }

    public static String DecimalFormats(double d) {
        // The "0.0" pattern always prints one integer digit and one decimal, rounding half-even by
        // DecimalFormat's default, so 2.25 gives "2.2" and 0.5 gives "0.5".
        DecimalFormat myformat = new DecimalFormat("0.0");
        String str = myformat.format(d);
        return str;
    }

    public static String DecimalFormatsOther(double d) {
        // "#.0" makes the integer digit optional, so 0.5 formats as ".5", unlike DecimalFormats.
        DecimalFormat df = new DecimalFormat("#.0");
        String str = df.format(d);
        return str;
    }

    public static double DecimalFormatsD(double d) {
        // new BigDecimal(d) takes the exact binary value of the double, so half-up applies to that
        // value: 2.25 (exactly representable) becomes 2.3.
        double f1 = new BigDecimal(d).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        return f1;
    }


    public static String DecimalPoint(double d) {

        int decimal = 2;


        // BigDecimal.valueOf goes through Double.toString, and toPlainString avoids exponent
        // notation. The digits are then truncated, not rounded, to two places or padded with
        // zeros: 1.999 gives "1.99", 2.5 gives "2.50", 3.0 (plain "3.0") gives "3.00".
        String str = BigDecimal.valueOf(d).toPlainString();
        String result = "";
        if (str.contains(".")) {//包含小数点
            String temp = str.substring(str.indexOf(".") + 1, str.length());
            if (temp.length() > decimal) {//小数点后面位数 大于两位
                temp = temp.substring(0, decimal);
                result = str.substring(0, str.indexOf(".")) + "." + temp;
            } else {//小数点后面位数 不足两位时补0
                result = str;
                for (int y = temp.length(); y < decimal; y++) {
                    result = result + "0";
                }
            }
        } else {
            result = str + ".";
            for (int y = 0; y < decimal; y++) {
                result = result + "0";
            }
        }
        return result;
    }

}
