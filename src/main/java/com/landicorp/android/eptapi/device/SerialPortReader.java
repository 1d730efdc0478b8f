/*
 * Wraps a SerialPort so that a background thread reads it one byte at a time and reports each
 * carriage-return-terminated line to a ReceiveListener. open must succeed before startReading has
 * a port to read from. close clears both the opened and reading flags, and clearing reading also
 * stops the reader loop. Each event travels as an int code plus an optional string inside a
 * Parcel: notifyListener builds the Parcel, and ReceiveListener.handleParcel decodes it into
 * onStringResult or onIntResult. The reading flag is shared between the caller's thread and the
 * reader thread.
 */
package com.landicorp.android.eptapi.device;

import android.os.Parcel;

import com.landicorp.android.eptapi.listener.BaseListener;
import com.landicorp.android.eptapi.service.MasterController;
import com.landicorp.android.eptapi.utils.ListenerHost;

public class SerialPortReader {
    public static final int EVENT_DATA=0;

    public static final int EVENT_END=1;

    public static final int EVENT_CODE_137=137;

    public static final int EVENT_CODE_141=141;

    private SerialPort serialPort;

    private String deviceName;

    private boolean reading=false;

    private boolean opened=false;

    private ReceiveListener listener;

    public SerialPortReader(String type){
        // Takes the device name from the MasterController singleton and passes the port type to
        // SerialPort unchanged.
        this(MasterController.getInstance().getDeviceName(),type);
    }

    public SerialPortReader(String deviceName,String type){
        this.deviceName=deviceName;
        this.serialPort=new SerialPort(type);
    }

    public void setListener(ReceiveListener listener){
        // A null argument installs a listener whose callbacks do nothing, so later events are
        // dropped silently. Until setListener is called at all, listener stays null and
        // notifyListener sends nothing.
        if(listener==null){
            this.listener=new ReceiveListener() {
                @Override
                public void onStop() {

                }

                @Override
                public void onStringResult(String result) {

                }

                @Override
                public void onIntResult(int result) {

                }
            };
        }
        else {
            this.listener=listener;
        }
    }

    /**
     *  open the serial port and initialize it
     */
    public int open(){
        // Stays 0 when the port is already open, so repeated calls report success without touching
        // the port.
        int ret=0;
        if(!opened){
            //open serial port
            ret=serialPort.open();
            if(ret!=0){
                return ret;
            }

            // Runs only after open returned 0. A nonzero code from either step is returned as is
            // and leaves opened false, so a later call retries both steps.
            ret=serialPort.init(4,78,8);
            if(ret!=0){
                return ret;
            }

            opened=true;
        }

        return ret;
    }

    /**
     * close serial port and reader
     */
    public void close(){
        synchronized (this){
            if(opened){
                // Clearing reading here makes the reader thread leave its loop once its current
                // read returns.
                opened=false;
                reading=false;
                //close serial port
                serialPort.close();
            }
        }
    }

    /*
     * start to read from serial port
     */
    public void startReading(){
        synchronized (this){
            // A call made while reading is already true returns at once instead of starting
            // another loop.
            if(reading)
                return;
        }

        reading=true;

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Stale bytes are dropped before reading starts. Each read asks for a single byte
                // with a timeout argument of 1000.
                serialPort.clearInputBuffer();
                byte[] buf=new byte[1];
                StringBuilder sb=new StringBuilder();
                final String eol=(new String(new byte[]{'\r'}));
                while(reading){
                    switch(serialPort.read(buf,1000)){
                        case -1:
                            // After close, the read may end with -1; this flag check keeps that
                            // from being reported as an end event.
                            if(!reading){
                                break;
                            }
                            // The unterminated text gathered so far goes out with EVENT_END, but
                            // handleParcel passes only the code on, to onIntResult.
                            notifyListener(SerialPortReader.EVENT_END,sb.toString());
                            synchronized (SerialPortReader.this){
                                reading=false;
                            }
                            break;
                        case 0:
                            // A read result of 0 discards any partial line.
                            sb.setLength(0);
                            break;
                        default:

                            // Each byte is turned into text with the platform default charset.
                            // Example: bytes 'O', 'K', '\r' leave "OK\r" in the buffer, which is
                            // sent as "OK" and then cleared.
                            sb.append(new String(buf));

                            String s=sb.toString();
                            if(s.endsWith(eol)){
                                notifyListener(SerialPortReader.EVENT_DATA,s.substring(0,s.length()-eol.length()));
                                sb.setLength(0);
                            }
                            break;
                    }
                }
            }
        }).start();
    }

    private void notifyListener(int code,String data){
         if(listener!=null){
             Parcel parcel = Parcel.obtain();
             parcel.writeInt(code);
             if(data!=null)
                parcel.writeString(data);
             // Rewinding to the start lets handleParcel read the code and the string back in the
             // order they were written.
             parcel.setDataPosition(0);
             listener.dispatchParcel(parcel);
         }
    }

    public static abstract class ReceiveListener extends BaseListener{
        public static final int TYPE_INT=1;
        public static final int TYPE_STRING=2;
        public static final int TYPE_OTHER=3;

        public ReceiveListener(){
            super();
        }

        public ReceiveListener(ListenerHost host){
            super(host);
        }

        @Override
        public final int getType() {
            return 0;
        }

        @Override
        protected final void handleParcel(Parcel parcel) {
            // Any code other than EVENT_DATA, such as EVENT_END, reaches onIntResult, and the
            // string read here is not passed on.
            int i=parcel.readInt();
            String s=parcel.readString();
            if(i==EVENT_DATA)
                onStringResult(s);
            else {
                onIntResult(i);
            }
        }

        public abstract void onIntResult(int result);

        public abstract void onStringResult(String result);
    }
}
