/*
 * Stand-in for the Xiaomi MiPush SDK (com.xiaomi.*), which no registry serves: the result of a
 * command (register, set-alias, subscribe-topic, ...) as the push service reports it.
 */
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MiPushCommandMessage implements Serializable {

    private String command;
    private long resultCode;
    private String reason;
    private ArrayList<String> commandArguments = new ArrayList<>();

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    /**
     * 0 on success
     */
    public long getResultCode() {
        return resultCode;
    }

    public void setResultCode(long resultCode) {
        this.resultCode = resultCode;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * e.g. the registration id for "register"
     */
    public List<String> getCommandArguments() {
        return commandArguments;
    }

    @Override
    public String toString() {
        return "MiPushCommandMessage{command=" + command + ", resultCode=" + resultCode
                + ", reason=" + reason + ", commandArguments=" + commandArguments + "}";
    }
}
