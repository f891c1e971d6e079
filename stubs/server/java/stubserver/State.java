package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** What the stand-in server keeps between requests: accounts, tokens, codes and what each user did. */
public final class State {

    /** One registered user. */
    public static final class Account {
        public final int userId;
        public String username;
        public String phone = "";
        public String passwordMd5;
        public String payPasswordMd5 = "";
        public String nickname = "";
        public String avatarUrl = "";
        public String birthday = "";
        public String province = "";
        public String city = "";
        public String realName = "";
        public String idCard = "";
        public long balance;
        public long credits;

        Account(int userId, String username, String passwordMd5) {
            this.userId = userId;
            this.username = username;
            this.passwordMd5 = passwordMd5;
        }
    }

    final Catalogue catalogue;
    private int nextUserId = 10001;
    public final Map<Integer, Account> accounts = new HashMap<>();
    private final Map<String, Integer> accessTokens = new HashMap<>();
    private final Map<String, Integer> refreshTokens = new HashMap<>();
    /** Verification codes sent, by phone. */
    public final Map<String, String> codes = new HashMap<>();
    /** Everything posted that has no other home (feedback, device tokens, statistics), by path. */
    public final Map<String, List<Map<String, String>>> records = new HashMap<>();

    State(Catalogue catalogue) {
        this.catalogue = catalogue;
    }

    public synchronized Account register(String username, String passwordMd5) {
        Account account = new Account(nextUserId++, username, passwordMd5);
        accounts.put(account.userId, account);
        return account;
    }

    public synchronized Account byName(String nameOrPhone) {
        for (Account a : accounts.values()) {
            if (a.username.equals(nameOrPhone) || (!a.phone.isEmpty() && a.phone.equals(nameOrPhone))) {
                return a;
            }
        }
        return null;
    }

    public synchronized Account byToken(String accessToken) {
        Integer id = accessToken == null ? null : accessTokens.get(accessToken);
        return id == null ? null : accounts.get(id);
    }

    /** New access and refresh tokens for the account: {access, refresh}. */
    public synchronized String[] issueTokens(Account account) {
        String access = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        accessTokens.put(access, account.userId);
        refreshTokens.put(refresh, account.userId);
        return new String[]{access, refresh};
    }

    /** The account of a refresh token, which is spent; null when unknown. */
    public synchronized Account refresh(String refreshToken) {
        Integer id = refreshToken == null ? null : refreshTokens.remove(refreshToken);
        return id == null ? null : accounts.get(id);
    }

    public synchronized void logout(String accessToken) {
        accessTokens.remove(accessToken);
    }

    /** Keeps a posted call under its path. */
    public synchronized void record(String path, Map<String, String> params) {
        records.computeIfAbsent(path, k -> new ArrayList<>()).add(new HashMap<>(params));
    }

    public synchronized List<Map<String, String>> recorded(String path) {
        return new ArrayList<>(records.getOrDefault(path, new ArrayList<>()));
    }
}
