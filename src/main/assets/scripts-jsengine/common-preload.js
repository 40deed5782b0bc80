// Ports between this isolate and Android. Android hands data in as named data holding a NamedData
// message and calls _ipc_consume_named; data going out waits in the port's outbox, a console line
// "~*~<port>~*~" tells Android, and Android takes it with _ipc_extract_msg, base64 encoded.

var _pb = {
  utf8: function (str) {
    var out = [];
    for (var i = 0; i < str.length; i++) {
      var c = str.codePointAt(i);
      if (c > 0xffff) i++;
      if (c < 0x80) out.push(c);
      else if (c < 0x800) out.push(0xc0 | (c >> 6), 0x80 | (c & 63));
      else if (c < 0x10000) out.push(0xe0 | (c >> 12), 0x80 | ((c >> 6) & 63), 0x80 | (c & 63));
      else out.push(0xf0 | (c >> 18), 0x80 | ((c >> 12) & 63), 0x80 | ((c >> 6) & 63), 0x80 | (c & 63));
    }
    return new Uint8Array(out);
  },
  str: function (bytes) {
    var s = '';
    for (var i = 0; i < bytes.length; ) {
      var b = bytes[i++], c;
      if (b < 0x80) c = b;
      else if (b < 0xe0) c = ((b & 31) << 6) | (bytes[i++] & 63);
      else if (b < 0xf0) c = ((b & 15) << 12) | ((bytes[i++] & 63) << 6) | (bytes[i++] & 63);
      else c = ((b & 7) << 18) | ((bytes[i++] & 63) << 12) | ((bytes[i++] & 63) << 6) | (bytes[i++] & 63);
      s += String.fromCodePoint(c);
    }
    return s;
  },
  // Decodes a message into {fieldNumber: [values]}: varints as numbers, length-delimited as bytes.
  decode: function (bytes) {
    var fields = {}, pos = 0;
    function varint() {
      var n = 0, lo = 0, mul = 1, count = 0, b;
      do {
        b = bytes[pos++];
        n += (b & 127) * mul;
        if (count < 5) lo = (lo + (b & 127) * mul) % 4294967296;
        mul *= 128;
        count++;
      } while (b & 128);
      // Ten bytes carry a negative number, sign-extended to 64 bits.
      return count >= 10 ? (lo | 0) : n;
    }
    while (pos < bytes.length) {
      var key = varint(), num = Math.floor(key / 8), type = key & 7, value;
      if (type === 0) value = varint();
      else if (type === 2) { var len = varint(); value = bytes.subarray(pos, pos + len); pos += len; }
      else if (type === 5) { value = bytes.subarray(pos, pos + 4); pos += 4; }
      else if (type === 1) { value = bytes.subarray(pos, pos + 8); pos += 8; }
      else throw new Error('Unknown wire type ' + type);
      (fields[num] = fields[num] || []).push(value);
    }
    return fields;
  },
  // Encodes [[fieldNumber, value], ...]: numbers and booleans as varints, strings and bytes as
  // length-delimited fields; null and undefined values are left out.
  encode: function (list) {
    var out = [];
    function varint(n) {
      if (n < 0) {
        var lo = n >>> 0;
        for (var i = 0; i < 4; i++) { out.push((lo & 127) | 128); lo >>>= 7; }
        out.push((lo & 15) | 0x70 | 128);
        for (var j = 0; j < 4; j++) out.push(255);
        out.push(1);
        return;
      }
      while (n >= 128) { out.push((n % 128) | 128); n = Math.floor(n / 128); }
      out.push(n);
    }
    list.forEach(function (field) {
      var num = field[0], v = field[1];
      if (v === null || v === undefined) return;
      if (typeof v === 'number' || typeof v === 'boolean') { varint(num * 8); varint(+v); return; }
      var bytes = typeof v === 'string' ? _pb.utf8(v) : v;
      varint(num * 8 + 2);
      varint(bytes.length);
      for (var i = 0; i < bytes.length; i++) out.push(bytes[i]);
    });
    return new Uint8Array(out);
  },
  base64: function (bytes) {
    var abc = 'ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/', s = '';
    for (var i = 0; i < bytes.length; i += 3) {
      var n = (bytes[i] << 16) | ((bytes[i + 1] || 0) << 8) | (bytes[i + 2] || 0);
      s += abc[n >> 18] + abc[(n >> 12) & 63]
        + (i + 1 < bytes.length ? abc[(n >> 6) & 63] : '=') + (i + 2 < bytes.length ? abc[n & 63] : '=');
    }
    return s;
  }
};

var _ipc_ports = {};

function _ipc_port(name) {
  var port = _ipc_ports[name];
  if (!port) {
    port = _ipc_ports[name] = {
      name: name, listener: null, inbox: [], outbox: [],
      listen: function (fn) {
        port.listener = fn;
        while (port.inbox.length > 0) fn(port.inbox.shift());
      },
      send: function (bytes) {
        port.outbox.push(bytes);
        console.log('~*~' + name + '~*~');
      }
    };
  }
  return port;
}

function _ipc_consume_named(dataName) {
  return android.consumeNamedDataAsArrayBuffer(dataName).then(function (buffer) {
    var msg = _pb.decode(new Uint8Array(buffer));
    var port = _ipc_port(_pb.str(msg[1][0]));
    var data = msg[2] ? msg[2][0] : new Uint8Array(0);
    if (port.listener) port.listener(data);
    else port.inbox.push(data);
    return '';
  });
}

function _ipc_extract_msg(portName) {
  var port = _ipc_ports[portName];
  return (port && port.outbox.length > 0) ? _pb.base64(port.outbox.shift()) : '';
}

// Calls an Android function: RequestWithinCallIntoAndroid {1 id, 2 args} goes out on the function's
// port, and ReplyWithinCall {1 id, 2 res, 3 err} comes back on it.
var _ipc_calls = { next: 0, pending: {} };

function _ipc_call(fnName, args) {
  var port = _ipc_port(fnName);
  if (!port.listener) {
    port.listen(function (bytes) {
      var reply = _pb.decode(bytes);
      var id = reply[1] ? reply[1][0] : 0;
      var call = _ipc_calls.pending[fnName + '#' + id];
      if (!call) return;
      delete _ipc_calls.pending[fnName + '#' + id];
      if (reply[3]) call.reject(new Error(_pb.str(reply[3][0])));
      else call.resolve(reply[2] ? reply[2][0] : new Uint8Array(0));
    });
  }
  var id = ++_ipc_calls.next;
  return new Promise(function (resolve, reject) {
    _ipc_calls.pending[fnName + '#' + id] = { resolve: resolve, reject: reject };
    port.send(_pb.encode([[1, id], [2, args || new Uint8Array(0)]]));
  });
}
