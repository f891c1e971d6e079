package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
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
        /** The channel the account registered through. */
        public String channel = "";
        /** 1 once the real name and id card were verified. */
        public int certificationStatus;
        public final long registerTime = System.currentTimeMillis();
        /** Games the user booked, in booking order. */
        public final Set<Integer> bookedGames = new LinkedHashSet<>();
        /** Games the user downloaded or has installed. */
        public final Set<Integer> downloadedGames = new LinkedHashSet<>();
        /** Bundle ids the app last reported as installed. */
        public final List<String> packages = new ArrayList<>();
        /** Ids of the messages the user has read. */
        public final Set<Integer> readMessages = new HashSet<>();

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
    /** When each access and refresh token stops working (epoch millis). */
    private final Map<String, Long> tokenExpiry = new HashMap<>();
    public static final long ACCESS_TOKEN_SECONDS = 2 * 60 * 60;
    public static final long REFRESH_TOKEN_SECONDS = 30 * 24 * 60 * 60;
    /**
     * Verification codes sent, by phone: the last code of each phone. No SMS can go out, so this is
     * the test-only way to read a code (e.g. {@code server.state.codes.get("13800000000")}).
     */
    public final Map<String, String> codes = new HashMap<>();
    /** Usage ("register", "resetPassword", "bindingPhone", ...) and send time of each phone's code. */
    private final Map<String, String> codeUsages = new HashMap<>();
    private final Map<String, Long> codeTimes = new HashMap<>();
    public static final long CODE_LIFETIME_MILLIS = 10 * 60 * 1000L;
    private final Random random = new Random();
    /** Gift-package claims: package id to user id to the redeem code handed out. */
    public final Map<Integer, Map<Integer, String>> giftClaims = new HashMap<>();
    /** Finished APK downloads, by game id. */
    public final Map<Integer, Integer> downloads = new HashMap<>();
    /**
     * Test-only: while a closed latch is set here, game APK downloads wait before they answer, as on
     * a stalled network (at most 20 s); counting it down lets them through.
     */
    public volatile java.util.concurrent.CountDownLatch apkGate;
    /** Files uploaded through the Qiniu stand-in, by key. */
    public final Map<String, byte[]> uploads = new LinkedHashMap<>();
    /** Everything posted that has no other home (feedback, device tokens, statistics), by path. */
    public final Map<String, List<Map<String, String>>> records = new HashMap<>();
    /** The account market: child accounts, listings and orders. */
    public final TradeState trades = new TradeState();
    /** Coupon rules, activities and the coupons each user claimed. */
    public final CouponState coupons = new CouponState();
    /** Sign-ins, mission rewards, credit history and exchanges. */
    public final CreditState credits = new CreditState();
    /** Invitations and their red packets. */
    public final InviteState invites = new InviteState();
    /** H5 game orders and wallet top-ups. */
    public final H5State h5 = new H5State();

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
        if (id != null && tokenExpiry.get(accessToken) < System.currentTimeMillis()) {
            return null;
        }
        return id == null ? null : accounts.get(id);
    }

    /** Test-only: makes an access or refresh token expire now. */
    public synchronized void expireToken(String token) {
        if (tokenExpiry.containsKey(token)) {
            tokenExpiry.put(token, 0L);
        }
    }

    /** New access and refresh tokens for the account: {access, refresh}. */
    public synchronized String[] issueTokens(Account account) {
        String access = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        accessTokens.put(access, account.userId);
        refreshTokens.put(refresh, account.userId);
        long now = System.currentTimeMillis();
        tokenExpiry.put(access, now + ACCESS_TOKEN_SECONDS * 1000);
        tokenExpiry.put(refresh, now + REFRESH_TOKEN_SECONDS * 1000);
        return new String[]{access, refresh};
    }

    /** The account of a refresh token, which is spent; null when unknown. */
    public synchronized Account refresh(String refreshToken) {
        Integer id = refreshToken == null ? null : refreshTokens.remove(refreshToken);
        if (id != null && tokenExpiry.remove(refreshToken) < System.currentTimeMillis()) {
            return null;
        }
        return id == null ? null : accounts.get(id);
    }

    public synchronized void logout(String accessToken) {
        accessTokens.remove(accessToken);
        tokenExpiry.remove(accessToken);
    }

    /** A new six-digit code for the phone and usage, replacing the phone's earlier one. */
    public synchronized String sendCode(String phone, String usage) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        codeUsages.put(phone, usage);
        codeTimes.put(phone, System.currentTimeMillis());
        return code;
    }

    /** Whether code is the phone's live code for usage. */
    public synchronized boolean checkCode(String phone, String usage, String code) {
        Long sent = codeTimes.get(phone);
        return code != null && code.equals(codes.get(phone)) && usage.equals(codeUsages.get(phone))
                && sent != null && System.currentTimeMillis() - sent <= CODE_LIFETIME_MILLIS;
    }

    /** A code that has served is spent. */
    public synchronized void spendCode(String phone) {
        codes.remove(phone);
        codeUsages.remove(phone);
        codeTimes.remove(phone);
    }

    /**
     * The redeem code of a gift package for the user: the one handed out before, else the first of
     * the package's codes no one holds yet, else null (none left).
     */
    public synchronized String claimGift(int packageId, int userId, List<String> packageCodes) {
        Map<Integer, String> claims = giftClaims.computeIfAbsent(packageId, k -> new LinkedHashMap<>());
        String held = claims.get(userId);
        if (held != null) {
            return held;
        }
        for (String code : packageCodes) {
            if (!claims.containsValue(code)) {
                claims.put(userId, code);
                return code;
            }
        }
        return null;
    }

    /** The code the user holds for a package, or null. */
    public synchronized String giftCode(int packageId, int userId) {
        Map<Integer, String> claims = giftClaims.get(packageId);
        return claims == null ? null : claims.get(userId);
    }

    /** How many codes of the package have been handed out. */
    public synchronized int giftsClaimed(int packageId) {
        Map<Integer, String> claims = giftClaims.get(packageId);
        return claims == null ? 0 : claims.size();
    }

    public synchronized void countDownload(int gameId) {
        downloads.merge(gameId, 1, Integer::sum);
    }

    /** Users who booked the game. */
    public synchronized int bookings(int gameId) {
        int n = 0;
        for (Account a : accounts.values()) {
            if (a.bookedGames.contains(gameId)) {
                n++;
            }
        }
        return n;
    }

    /** Keeps a posted call under its path. */
    public synchronized void record(String path, Map<String, String> params) {
        records.computeIfAbsent(path, k -> new ArrayList<>()).add(new HashMap<>(params));
    }

    public synchronized List<Map<String, String>> recorded(String path) {
        return new ArrayList<>(records.getOrDefault(path, new ArrayList<>()));
    }
}
