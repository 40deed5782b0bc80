// The functions that Android gives a component's isolate, over the ports of common-preload.js.

var w3n = {
  delay: function (millis) {
    return _ipc_call('delay', _pb.encode([[1, millis]])).then(function () {});
  },
  randomBytes: function (numOfBytes) {
    return _ipc_call('crypto_random', _pb.encode([[1, numOfBytes]]));
  },
  listCoreObjPath: function (objPath) {
    var args = _pb.encode(objPath.map(function (name) { return [1, name]; }));
    return _ipc_call('ipc_listCoreObjPath', args).then(function (bytes) {
      return (_pb.decode(bytes)[1] || []).map(_pb.str);
    });
  },
  disconnectFromCore: function () {
    return _ipc_call('ipc_disconnectFromCore').then(function () {});
  }
};

function _awaitPreloadInit() {
  return null;
}
