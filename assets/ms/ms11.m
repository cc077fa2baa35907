Boss of chapter V
1 3 1
Defeat the boss of chapter V 1 time
Boss of chapter V
3 5 1
Defeat the boss of chapter V 3 times
Boss of chapter V
5 8 1
Defeat the boss of chapter V 5 times
