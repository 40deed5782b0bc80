// Stands in for a component's code: it records what the functions of its isolate answer.
var results = {};
w3n.randomBytes(16).then(function (bytes) { results.random = bytes.length; });
w3n.listCoreObjPath(['storage']).then(function (names) { results.storage = names.join(','); });
