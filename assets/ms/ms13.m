Clean sweep
1 300 0
Kill every enemy of a stage
