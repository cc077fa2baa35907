Magician
1 1 1
Upgrade magic 1 time
Magician
3 2 1
Upgrade magic 3 times
Magician
6 3 1
Upgrade magic 6 times
Magician
10 5 1
Upgrade magic 10 times
