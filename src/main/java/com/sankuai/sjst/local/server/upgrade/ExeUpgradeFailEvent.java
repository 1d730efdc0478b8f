/*
 * One failure record: write emits an 8-byte time followed by a modified-UTF-8 reason, and read
 * must consume them in that order.
 */
package com.sankuai.sjst.local.server.upgrade;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import lombok.Data;

@Data
public class ExeUpgradeFailEvent {
    private long time;
    private String reason;

    public ExeUpgradeFailEvent() {
    }

    public void read(DataInputStream dis) throws IOException {
        time = dis.readLong();
        reason = dis.readUTF();
    }

    public void write(DataOutputStream dos) throws IOException {
        dos.writeLong(time);
        // writeUTF throws on a null reason.
        dos.writeUTF(reason);
    }
}
