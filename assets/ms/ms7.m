Boss of chapter I
1 3 1
Defeat the boss of chapter I 1 time
Boss of chapter I
3 5 1
Defeat the boss of chapter I 3 times
Boss of chapter I
5 8 1
Defeat the boss of chapter I 5 times
