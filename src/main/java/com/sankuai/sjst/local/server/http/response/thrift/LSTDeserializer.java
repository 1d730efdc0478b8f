package com.sankuai.sjst.local.server.http.response.thrift;

import org.apache.thrift.TBase;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocolFactory;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TMemoryInputTransport;

/**
 * [!] One instance per thread.
 */
public class LSTDeserializer {

  /**
   * Both fields are reused by every deserialize call on this instance, which is why one instance
   * must not be shared between threads.
   */
  private final TMemoryInputTransport trans_;
  private final TProtocol protocol_;

  /**
   * Create a new LSTDeserializer that uses the TBinaryProtocol by default.
   */
  public LSTDeserializer() {
    this(new TBinaryProtocol.Factory());
  }

  /**
   * Create a new LSTDeserializer. It will use the TProtocol specified by the
   * factory that is passed in.
   *
   * @param protocolFactory Factory to create a protocol
   */
  public LSTDeserializer(TProtocolFactory protocolFactory) {
    trans_ = new TMemoryInputTransport();
    // The protocol is built once over trans_ and stays bound to it for the life of the instance.
    protocol_ = protocolFactory.getProtocol(trans_);
  }

  /**
   * Deserialize the Thrift object from a byte array.
   *
   * @param bytes object to deserialize
   */
  @SuppressWarnings("all")
  public <T extends TBase> RestThriftResponse<T> deserialize(byte[] bytes, Class<T> c) throws Exception {
    // Both cleanup calls sit in finally, so they run even when read throws.
    try {
      trans_.reset(bytes);
      return RestThriftResponse.read(protocol_, c);
    } finally {
      trans_.clear();
      protocol_.reset();
    }
  }

}
