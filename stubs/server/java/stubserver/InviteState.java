package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Invitations the stand-in server keeps: who invited whom, the red packets (coupon rules) each
 * inviter has earned and not opened yet, and who made their first share. A friend joins through
 * the shared web page, outside the app, which here is {@link #invite}. Callers hold the State lock.
 */
public final class InviteState {

    /** One friend who registered through a user's invitation. */
    public static final class Invite {
        public final int inviterId;
        public final int inviteeId;
        public final String key;
        public final long time = System.currentTimeMillis();

        Invite(int inviterId, int inviteeId, String key) {
            this.inviterId = inviterId;
            this.inviteeId = inviteeId;
            this.key = key;
        }
    }

    public final List<Invite> invites = new ArrayList<>();
    /** Coupon rules each user earned and has not opened yet. */
    public final Map<Integer, List<Integer>> waiting = new HashMap<>();
    final Set<Integer> firstShared = new HashSet<>();
    /** Invitees per red packet and the packet's coupon rule (from the catalogue's "invitation"). */
    int perPacket = 2;
    int packetRuleId;
    int firstShareRuleId;
    /** Credits an inviter earns per friend. */
    long pointsPerInvitee;

    List<Invite> invitesOf(int inviterId) {
        List<Invite> out = new ArrayList<>();
        for (Invite i : invites) {
            if (i.inviterId == inviterId) {
                out.add(i);
            }
        }
        return out;
    }

    List<Integer> waiting(int userId) {
        return waiting.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    /**
     * Records that the invitee registered through the inviter's link; every perPacket-th friend
     * earns the inviter a red packet, and every friend some credits. False when the invitee was
     * already invited or is the inviter.
     */
    public boolean invite(State state, int inviterId, int inviteeId) {
        State.Account inviter = state.accounts.get(inviterId);
        State.Account invitee = state.accounts.get(inviteeId);
        if (inviterId == inviteeId || inviter == null || invitee == null) {
            return false;
        }
        for (Invite i : invites) {
            if (i.inviteeId == inviteeId) {
                return false;
            }
        }
        invites.add(new Invite(inviterId, inviteeId, "I" + inviterId + "-" + inviteeId));
        if (invitesOf(inviterId).size() % perPacket == 0) {
            waiting(inviterId).add(packetRuleId);
        }
        if (pointsPerInvitee > 0) {
            state.credits.change(inviter, pointsPerInvitee, "邀请好友", invitee.username);
        }
        return true;
    }
}
