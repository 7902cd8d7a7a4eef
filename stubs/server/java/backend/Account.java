package backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/** A shipper's account, as the backend keeps it. */
public class Account {
    public String id;
    public String phone;
    /** login password; null when none is set (code login only) */
    public String password;
    public String payPassword;
    public String token;
    public String tag;
    /** wrong login passwords in a row */
    int wrongPasswords;
    /** set by v1/backPasswordCheckCode, used up by v1/backPasswordUpdate */
    boolean resetChecked;
    /** absolute URL of the avatar, or null */
    public String photo;
    /** VerifyStatusEnum: personal and company certification */
    public int perverifystatus = 1;
    public int verifystatus = 1;
    /** what was submitted for certification (the beans' keys), or null */
    JsonObject person;
    JsonObject company;
    public BigDecimal balance = BigDecimal.ZERO;
    final List<WalletApi.Bill> bills = new ArrayList<>();
    final List<WalletApi.Bank> banks = new ArrayList<>();
    final List<WalletApi.Alipay> alipays = new ArrayList<>();
}
