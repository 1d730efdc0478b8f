/*
 * Holds a calendar entry as a packet of eight values: two int64 times, five strings and an int64
 * calendarId. marshall pushes them in that order and unmarshall pops them in the same order once
 * the base class has taken the bytes. toString labels the times dtstart and dtend and the id
 * calendarID instead of using the field names.
 */
package com.sankuai.xm.base.proto.inner;

import com.sankuai.xm.base.proto.protobase.ProtoPacket;

public class CalendarInfo extends ProtoPacket {

    public long startTime;
    public long endTime;
    public String summary;
    public String location;
    public String trigger;
    public String participant;
    public String remark;
    public long calendarId;

    @Override
    public byte[] marshall() {
        this.pushInt64(this.startTime);
        this.pushInt64(this.endTime);
        this.pushString(this.summary);
        this.pushString(this.location);
        this.pushString(this.trigger);
        this.pushString(this.participant);
        this.pushString(this.remark);
        // calendarId goes last on the wire. A field added later should be pushed after it here and
        // popped after it in unmarshall, so that both methods keep the same sequence.
        this.pushInt64(this.calendarId);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        // Must come before the pops so that they read from data.
        super.unmarshall(data);
        this.startTime = popInt64();
        this.endTime = popInt64();
        this.summary = popString();
        this.location = popString();
        this.trigger = popString();
        this.participant = popString();
        this.remark = popString();
        this.calendarId = popInt64();
    }

    @Override
    public String toString() {
        // The labels in this output differ from the field names (dtstart, dtend, calendarID), so
        // search logs for these labels.
        StringBuilder sb = new StringBuilder("PCalendarInfo{");
        sb.append("uri='").append(getUri()).append('\'');
        sb.append("dtstart='").append(this.startTime).append('\'');
        sb.append(", dtend='").append(this.endTime).append('\'');
        sb.append(", summary='").append(this.summary).append('\'');
        sb.append(", location='").append(this.location).append('\'');
        sb.append(", trigger='").append(this.trigger).append('\'');
        sb.append(", participant='").append(this.participant).append('\'');
        sb.append(", remark='").append(this.remark).append('\'');
        sb.append(", calendarID='").append(this.calendarId).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
