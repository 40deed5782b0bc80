// Stands in for bundled pack code that the asset tests read by ranges.
var letters = "abcdefghijklmnopqrstuvwxyz";
