package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

/**
 * Invitation routes: the user's invitations (friends, red packets waiting, the latest
 * invitations of everyone), opening the red packets (coupons into the user's coupons) and the
 * first-share red packet.
 */
final class InviteRoutes {

    private InviteRoutes() {
    }

    static void install(StubServer server, AppData data) {
        State state = server.state;
        InviteState invites = state.invites;
        JsonObject config = data.catalogue.object("invitation");
        synchronized (state) {
            invites.perPacket = config.get("_perPacket").getAsInt();
            invites.packetRuleId = config.get("_packetRuleId").getAsInt();
            invites.firstShareRuleId = config.get("_firstShareRuleId").getAsInt();
            invites.pointsPerInvitee = config.get("_pointsPerInvitee").getAsLong();
        }

        // InvitationInfo.
        server.main("/invitation/my", call -> {
            State.Account user = call.user();
            JsonObject out = new JsonObject();
            synchronized (state) {
                List<InviteState.Invite> mine = invites.invitesOf(user.userId);
                JsonArray friends = new JsonArray();
                for (InviteState.Invite i : mine) {
                    State.Account invitee = state.accounts.get(i.inviteeId);
                    JsonObject f = new JsonObject();
                    f.addProperty("inviteeKey", i.key);
                    f.addProperty("inviterUserID", user.userId);
                    f.addProperty("state", "1");
                    f.addProperty("createTime", String.valueOf(i.time));
                    f.addProperty("expireTime", String.valueOf(i.time + 30 * AppData.DAY));
                    f.addProperty("inviteeUserID", i.inviteeId);
                    f.addProperty("inviteeUserName", invitee.username);
                    f.addProperty("registerTime", String.valueOf(invitee.registerTime));
                    f.addProperty("inviterUserName", user.username);
                    f.addProperty("invitedCount", invites.invitesOf(i.inviteeId).size());
                    f.addProperty("points", invites.pointsPerInvitee);
                    friends.add(f);
                }
                JsonArray coupons = new JsonArray();
                for (int ruleId : invites.waiting(user.userId)) {
                    JsonObject c = new JsonObject();
                    c.addProperty("CouponsID", ruleId);
                    c.addProperty("CouponsName", state.coupons.rules.get(ruleId).get("name").getAsString());
                    coupons.add(c);
                }
                JsonArray roll = new JsonArray();
                List<InviteState.Invite> latest = new ArrayList<>(invites.invites);
                for (int n = latest.size() - 1; n >= 0 && roll.size() < 5; n--) {
                    InviteState.Invite i = latest.get(n);
                    String name = state.accounts.get(i.inviterId).username;
                    roll.add(new JsonPrimitive(name.substring(0, Math.min(2, name.length())) + "*** 成功邀请了1位好友"));
                }
                out.addProperty("amount", mine.size());
                out.addProperty("remained", invites.perPacket - mine.size() % invites.perPacket);
                out.add("invitees", friends);
                out.add("coupons", coupons);
                out.add("rollMsg", roll);
            }
            return out;
        });

        // Opens the waiting red packets: each becomes a coupon of the user.
        server.main("/invitation/obtain_coupons", call -> {
            State.Account user = call.user();
            synchronized (state) {
                List<Integer> waiting = invites.waiting(user.userId);
                if (waiting.isEmpty()) {
                    throw new StubServer.Fail(-1, "暂无可领取的红包");
                }
                int n = waiting.size();
                for (int ruleId : waiting) {
                    state.coupons.grant(user.userId, ruleId, 0, "邀请好友奖励");
                }
                waiting.clear();
                return new JsonPrimitive(String.valueOf(n));
            }
        });

        // The user's first share earns a red packet, once.
        server.main("/invitation/first_shared", call -> {
            State.Account user = call.user();
            synchronized (state) {
                if (invites.firstShared.add(user.userId)) {
                    invites.waiting(user.userId).add(invites.firstShareRuleId);
                }
            }
            return new JsonObject();
        });
    }
}
