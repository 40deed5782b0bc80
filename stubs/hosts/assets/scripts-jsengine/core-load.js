// Stands in for the app's JavaScript core: answers the calls on "fns-for-android" from their input and
// calls Android functions through their ports (common-preload.js). Only a test's own call,
// _core_signIn(userId), signs a user in.

var _core = {
  dataDir: null,
  userId: null,
  signInWaiters: [],
  lastURL: null,
  nextConnector: 0,
  connectors: {},
  // What each connector exposes to its app, walked by listObjPathInConnector.
  exposed: { log: {}, storage: { getAppLocalFS: {}, getAppSyncedFS: {} }, shell: { openURL: {} } }
};

function _core_signIn(userId) {
  _core.userId = userId;
  var waiters = _core.signInWaiters;
  _core.signInWaiters = [];
  waiters.forEach(function (resolve) { resolve(userId); });
  return userId;
}

function _core_appFolder(appDomain) {
  return appDomain.split('.').reverse().join('.');
}

function _core_listFolder(fromPacks, path) {
  return _ipc_call('assets_listFolder', _pb.encode([[1, fromPacks], [2, path]])).then(function (bytes) {
    return (_pb.decode(bytes)[1] || []).map(function (item) {
      var f = _pb.decode(item);
      return { name: _pb.str(f[1][0]), isFolder: !!(f[2] && f[2][0]) };
    });
  });
}

// Robolectric's asset listing names the files of subfolders by their nested paths, so an app's
// folder is found by the first segment of each name.
function _core_hasApp(fromPacks, appDomain) {
  var folder = _core_appFolder(appDomain);
  return _core_listFolder(fromPacks, '').then(function (items) {
    return items.some(function (item) { return item.name.split('/')[0] === folder; });
  });
}

function _core_codePath(connectorId, path) {
  var connector = _core.connectors[connectorId];
  if (!connector) throw new Error('No connector ' + connectorId);
  return _core_appFolder(connector.appDomain) + '/app' + (path.charAt(0) === '/' ? path : '/' + path);
}

function _core_readCode(connectorId, path, start, end) {
  var fromPacks = _core.connectors[connectorId] ? _core.connectors[connectorId].fromPacks : true;
  return _ipc_call('assets_readBytes', _pb.encode([[1, fromPacks], [2, _core_codePath(connectorId, path)], [3, start], [4, end]]));
}

var _core_fns = {
  init: function (args) {
    _core.dataDir = _pb.str(args[1][0]);
    return new Uint8Array(0);
  },
  isBundledApp: function (args) {
    return _core_hasApp(false, _pb.str(args[1][0])).then(function (found) {
      return _pb.encode([[1, found]]);
    });
  },
  launchAppFromAndroid: function (args) {
    var appDomain = _pb.str(args[1][0]);
    return _core_hasApp(false, appDomain).then(function (bundled) {
      return bundled ? false : _core_hasApp(true, appDomain).then(function (packed) { return packed ? true : null; });
    }).then(function (fromPacks) {
      if (fromPacks === null) return _pb.encode([[1, 'proceed-to-launcher'], [2, '']]);
      var connectorId = 'connector-' + (++_core.nextConnector);
      _core.connectors[connectorId] = { appDomain: appDomain, fromPacks: fromPacks };
      return _pb.encode([[1, connectorId], [2, '/index.html']]);
    });
  },
  onComponentClosedInAndroid: function (args) {
    delete _core.connectors[_pb.str(args[1][0])];
    return new Uint8Array(0);
  },
  getSignedUserIdEventually: function () {
    if (_core.userId !== null) return _pb.encode([[1, _core.userId]]);
    return new Promise(function (resolve) { _core.signInWaiters.push(resolve); }).then(function (userId) {
      return _pb.encode([[1, userId]]);
    });
  },
  processURL: function (args) {
    _core.lastURL = _pb.str(args[1][0]);
    return new Uint8Array(0);
  },
  // A w3n: link before sign-in gives the startup app the part after "w3n://" as its url hash.
  processURLBeforeLogin: function (args) {
    var url = _pb.str(args[1][0]);
    return _pb.encode([[1, url.indexOf('w3n://') === 0 ? url.substring(6) : '']]);
  },
  getFileSizeInAppCodeFS: function (args) {
    return _core_readCode(_pb.str(args[1][0]), _pb.str(args[2][0])).then(function (bytes) {
      return _pb.encode([[1, bytes.length]]);
    }, function () {
      return _pb.encode([[1, -1]]);
    });
  },
  readBytesFromFileInAppCodeFS: function (args) {
    return _core_readCode(_pb.str(args[1][0]), _pb.str(args[2][0]), args[3][0], args[4][0]);
  },
  listObjPathInConnector: function (args) {
    if (!_core.connectors[_pb.str(args[1][0])]) throw new Error('No connector ' + _pb.str(args[1][0]));
    var node = _core.exposed;
    (args[2] || []).forEach(function (name) {
      node = node && node[_pb.str(name)];
    });
    if (!node) throw new Error('No object at path ' + (args[2] || []).map(_pb.str).join('.'));
    return _pb.encode(Object.keys(node).map(function (key) { return [1, key]; }));
  },
  attachComponentPortToConnector: function (args) {
    var connectorId = _pb.str(args[1][0]);
    if (!_core.connectors[connectorId]) throw new Error('No connector ' + connectorId);
    var port = _ipc_port('c-' + connectorId);
    port.listen(function (bytes) { port.send(bytes); });
    return new Uint8Array(0);
  }
};

(function () {
  var port = _ipc_port('fns-for-android');
  port.listen(function (bytes) {
    var call = _pb.decode(bytes);
    var id = call[1] ? call[1][0] : 0;
    var fnName = _pb.str(call[2][0]);
    var args = _pb.decode(call[3] ? call[3][0] : new Uint8Array(0));
    new Promise(function (resolve) {
      var fn = _core_fns[fnName];
      if (!fn) throw new Error('Unknown function ' + fnName);
      resolve(fn(args));
    }).then(function (res) {
      port.send(_pb.encode([[1, id], [2, res]]));
    }, function (err) {
      port.send(_pb.encode([[1, id], [2, new Uint8Array(0)], [3, String(err && err.message || err)]]));
    });
  });
})();
