// Stands in for the code of a component: it records what the functions of its isolate answer.
results = {};
w3n.delay(5).then(function () {
  return w3n.randomBytes(16);
}).then(function (bytes) {
  results.random = bytes.length;
  return w3n.listCoreObjPath(['storage']);
}).then(function (names) {
  results.storage = names.join(',');
}, function (err) {
  results.error = String(err && err.message || err);
});
