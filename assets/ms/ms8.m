Boss of chapter II
1 3 1
Defeat the boss of chapter II 1 time
Boss of chapter II
3 5 1
Defeat the boss of chapter II 3 times
Boss of chapter II
5 8 1
Defeat the boss of chapter II 5 times
