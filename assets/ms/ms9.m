Boss of chapter III
1 3 1
Defeat the boss of chapter III 1 time
Boss of chapter III
3 5 1
Defeat the boss of chapter III 3 times
Boss of chapter III
5 8 1
Defeat the boss of chapter III 5 times
