// Stands in for the WebView setup bundle: opens the page's IPC with the core through w3nIpc.
(function () {
  if (typeof w3nIpc === 'undefined') return;
  window.addEventListener('message', function (event) {
    var port = event.ports[0];
    window.w3nCore = { port: port, binary: event.data === 'binary' };
  });
  w3nIpc.postMessage('connect');
})();
